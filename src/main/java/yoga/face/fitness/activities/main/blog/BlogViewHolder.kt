/*
 * Binds one blog Item into a row: it sets the title and type text, loads the image through Glide
 * with a transition, and reports clicks to the listener with the blog id.
 */
package yoga.face.fitness.activities.main.blog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import transitions.ImageTransitions
import yoga.face.fitness.R

class BlogViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val imageView: ImageView = itemView.findViewById(R.id.imageView)
    private val titleLabel: TextView = itemView.findViewById(R.id.titleLabel)
    private val typeLabel: TextView = itemView.findViewById(R.id.typeLabel)

    fun bind(item1: BlogActionListener, item: Item) {
        val blogDto = item.blogDto
        titleLabel.text = blogDto.title
        typeLabel.text = blogDto.type

        Glide.with(imageView)
            .asBitmap()
            .load(blogDto.imageUrl)
            .transition(ImageTransitions.create())
            .into(imageView)

        // Each bind replaces the click listener, so a recycled view reports the id of the item
        // most recently bound to it.
        itemView.setOnClickListener {
            item1.didReceive(BlogClickEvent(blogDto.id))
        }
    }
}

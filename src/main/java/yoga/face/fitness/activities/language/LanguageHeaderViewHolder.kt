/*
 * Holds a list header row whose TextView is filled from the language_list_header string on each
 * bind, with no per-item data.
 */
package yoga.face.fitness.activities.language

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import yoga.face.fitness.R

internal class LanguageHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val headerLabel: TextView = itemView.findViewById(R.id.header_title)

    fun bind() {
        headerLabel.text = itemView.context.getString(R.string.language_list_header)
    }
}

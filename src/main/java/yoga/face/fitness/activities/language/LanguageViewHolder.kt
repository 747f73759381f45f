/*
 * Binds one language row from a LanguageItem: the display name, the locale's flag image loaded
 * through Glide, a check mark when selected, and the row's layout direction. A tap reports
 * SelectionChanged with that row's locale to the given ActionHandler.
 */
package yoga.face.fitness.activities.language

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import yoga.language.ui.ActionHandler
import yoga.language.ui.LanguageItem
import yoga.language.ui.SelectionChanged
import yoga.face.fitness.R

internal class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val flagImageView: ImageView = itemView.findViewById(R.id.flag)
    private val selectionImageView: ImageView = itemView.findViewById(R.id.selected)
    private val titleLabel: TextView = itemView.findViewById(R.id.title)

    fun bind(language: LanguageItem, actionInterface: ActionHandler) {
        titleLabel.text = language.locale.displayName

        Glide.with(flagImageView).i().z(language.locale.flag).into(flagImageView)

        if (language.selected) {
            selectionImageView.setImageResource(R.drawable.ic_checked)
        } else {
            // Resource 0 clears the image, so a recycled view does not keep the check mark from an
            // earlier row.
            selectionImageView.setImageResource(0)
        }

        // Direction is set in both branches because a recycled view would otherwise keep the
        // previous row's direction.
        itemView.layoutDirection = if (language.locale.rtl) {
            View.LAYOUT_DIRECTION_RTL
        } else {
            View.LAYOUT_DIRECTION_LTR
        }

        // The listener is replaced on every bind so it captures this row's locale, not a recycled
        // one.
        itemView.setOnClickListener {
            actionInterface.didReceive(SelectionChanged(language.locale))
        }
    }
}

/*
 * Fills a header row's label inside a view-binding holder, with kind choosing which binding class
 * the holder is cast to and which string is shown.
 */
package yoga.face.fitness.activities.main.blog

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import yoga.face.fitness.R
import yoga.face.fitness.activities.main.premium.PlaceholderItem
import yoga.face.fitness.databinding.ItemMainSmallHeaderBinding
import yoga.face.fitness.databinding.ItemYogaExercisesHeaderBinding

class HeaderBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<*, *>,
    private val kind: Int
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        // Kind 0 needs an ItemYogaExercisesHeaderBinding. Any other kind needs an
        // ItemMainSmallHeaderBinding and a PlaceholderItem item, or the casts throw. Payloads are
        // ignored.
        when (kind) {
            0 -> {
                (holder.binding as ItemYogaExercisesHeaderBinding).headerLabel.text =
                    holder.context.getString(R.string.content)
            }

            else -> {
                (holder.binding as ItemMainSmallHeaderBinding).headerLabel.isAllCaps = false
                (holder.binding as ItemMainSmallHeaderBinding).headerLabel.text =
                    (holder.item as PlaceholderItem).source.context.getString(2131951912)
            }
        }
    }
}

/*
 * Shows ProgramListItem.ViewItem entries in a list by placing each item's own prebuilt view inside
 * an inflated row container. createDelegate wires three parts together: the predicate picks
 * ViewItem rows, the inflater builds the empty container, and the binder moves the item's view
 * into that container each time the row is bound.
 */
package app.program

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as b
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate as d
import yoga.face.fitness.base.R

class ImageItemDelegates {

    object ImageItemPredicate {

        /**
         * Only the item's runtime type decides the match; the list and position are ignored, and a
         * null item never matches.
         */
        fun matches(item: ProgramListItem?, allItems: List<ProgramListItem>, position: Int): Boolean {
            return item is ProgramListItem.ViewItem
        }
    }

    object ImageItemBinder {

        // The view is shared, so it is detached from any previous parent before being added to this row.
        fun bindItem(
            holder: AdapterDelegateViewHolder<ProgramListItem.ViewItem>,
        ) {

            // The block passed to bind runs on every rebind of a recycled holder, so the container
            // is emptied each time before the current item's view goes in.
            holder.bind {
                (holder.itemView as ViewGroup).apply {
                    if (this.childCount > 0) {
                        this.removeAllViews()
                    }
                    // Android throws if a view that already has a parent is added again, so the
                    // view is first removed from its old parent; this also clears any other
                    // children of that parent.
                    if (holder.item.view.parent is ViewGroup)
                        (holder.item.view.parent as ViewGroup).removeAllViews()
                    addView(holder.item.view)
                }
            }
        }
    }

    object ImageItemInflater {
        /**
         * Passing false for attachToRoot uses the parent only for layout params; the RecyclerView
         * attaches the row itself.
         */
        fun inflate(
            parent: ViewGroup, layoutRes: Int
        ): View =
            LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
    }

    fun createDelegate(): b<List<ProgramListItem>> = d<ProgramListItem.ViewItem, ProgramListItem>(
        R.layout.f_program_item_ad,
        ImageItemPredicate::matches,
        block = ImageItemBinder::bindItem,
        layoutInflater = ImageItemInflater::inflate
    )
}

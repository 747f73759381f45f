/*
 * Shows ProgramListItem.AdItem entries in a list by moving each item's prebuilt adView into a row
 * container. createDelegate combines a type check, an inflater for the empty row and a binder that
 * replaces the row's content on every bind. It uses the same row layout as the ViewItem delegate.
 */
package app.program

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as b
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate as d
import yoga.face.fitness.base.R

class TextItemDelegates {

    object TextItemPredicate {

        /**
         * Matches on type alone, so any AdItem, at any position, is handled here.
         */
        fun matches(item: ProgramListItem?, items: List<ProgramListItem>, position: Int) = item is ProgramListItem.AdItem
    }

    object TextItemBinder {

        // The ad view is shared, so it is detached from any previous parent before being added to this row.
        fun bindItem(
            holder: AdapterDelegateViewHolder<ProgramListItem.AdItem>) {

            // Runs on every bind, so a recycled row drops the previous ad before the current one
            // is added.
            holder.bind {
                (holder.itemView as ViewGroup).apply {
                    if (this.childCount > 0) {
                        this.removeAllViews()
                    }
                    // addView fails on a view that still has a parent, so the old parent is
                    // cleared first, losing all of its children.
                    if (holder.item.adView.parent is ViewGroup)
                        (holder.item.adView.parent as ViewGroup).removeAllViews()
                    addView(holder.item.adView)
                }
            }
        }
    }

    object TextItemInflater {
        /**
         * The row is not attached here; the adapter attaches it.
         */
        fun inflate(parent: ViewGroup, layoutRes: Int): View {
            return LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        }
    }

    fun createDelegate(): b<List<ProgramListItem>> = d<ProgramListItem.AdItem, ProgramListItem>(
        R.layout.f_program_item_ad,
        TextItemPredicate::matches,
        block = TextItemBinder::bindItem,
        layoutInflater = TextItemInflater::inflate
    )
}

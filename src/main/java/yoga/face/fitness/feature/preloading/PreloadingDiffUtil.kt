package yoga.face.fitness.feature.preloading

import androidx.recyclerview.widget.DiffUtil
import preload.ItemWithState
import preload.PreloadingPayload

/**
 * Compares two snapshots of preloading rows so a RecyclerView adapter can animate only the rows
 * whose target or download state changed.
 */
class PreloadingDiffUtil(
    private val oldList: List<ItemWithState>,
    private val newList: List<ItemWithState>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val oldItem = oldList[oldPosition]
        val newItem = newList[newPosition]

        return when {
            // Rows of different runtime classes are never the same item, even if their ids match.
            oldItem::class != newItem::class -> false
            oldItem is ItemWithState -> {
                (newItem as? ItemWithState)?.let {
                    newItem.target.id == (oldItem as ItemWithState).target.id
                } ?: false
            }
            else -> false
        }
    }

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val oldItem = oldList[oldPosition]
        val newItem = newList[newPosition]

        // Equality of the whole row, so a change in progress or file state makes the row redraw.
        return (newItem as? ItemWithState)?.let { newItem == oldItem } ?: false
    }

    override fun getChangePayload(oldPosition: Int, newPosition: Int): Any? {
        val oldItem = oldList[oldPosition] as? ItemWithState ?: return null
        val newItem = newList[newPosition] as? ItemWithState ?: return null

        // Carries both old and new payload so the bound view can update in place instead of
        // rebinding the whole row.
        return PreloadingPayload(
            newItem.target.id,
            newItem.state,
            newItem.payload,
            oldItem.payload
        )
    }
}

/*
 * Compares two snapshots of preloading rows for RecyclerView's DiffUtil. Only ItemWithState
 * entries of the same class are matched, by item id. Their contents are compared by equality, and
 * a changed pair yields a payload with the id, the new loading flag, the new progress and the old
 * loading flag. Other states never count as the same item.
 */
package yoga.face.fitness.feature.preloading

import androidx.recyclerview.widget.DiffUtil
import app.preloading.model.PreloadingState
import app.preloading.model.PreloadingState.Item as ItemWithState

class PreloadingDiffUtil(
    private val oldList: List<PreloadingState>,
    private val newList: List<PreloadingState>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val oldItem = oldList[oldPosition]
        val newItem = newList[newPosition]

        return when {
            // Entries of different subtypes are rejected first, so the id comparison below only
            // sees two ItemWithState entries.
            oldItem::class != newItem::class -> false
            oldItem is ItemWithState -> {
                (newItem as? ItemWithState)?.let {
                    newItem.item.id == (oldItem as ItemWithState).item.id
                } ?: false
            }
            else -> false
        }
    }

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val oldItem = oldList[oldPosition]
        val newItem = newList[newPosition]

        // Any entry that is not an ItemWithState reports changed contents.
        return (newItem as? ItemWithState)?.let { newItem == oldItem } ?: false
    }

    override fun getChangePayload(oldPosition: Int, newPosition: Int): Any? {
        // A null payload makes the adapter rebind the whole row. For example, a row going from
        // loading to not loading with progress 0.4 to 1.0 gives payload(id, false, 1.0, true).
        val oldItem = oldList[oldPosition] as? ItemWithState ?: return null
        val newItem = newList[newPosition] as? ItemWithState ?: return null

        return PreloadingDiffPayload(
            newItem.item.id,
            newItem.isLoading,
            newItem.progress,
            oldItem.isLoading
        )
    }

    /**
     * What changed for one row: its new loading flag and progress, with the loading flag it had
     * before, so the row can animate the progress and switch its look only when loading flips.
     */
    data class PreloadingDiffPayload(
        val id: Long,
        val isLoading: Boolean,
        val newProgress: Float,
        val previousLoadingState: Boolean
    )
}

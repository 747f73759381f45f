/*
 * Replaces an adapter's items with a new list and dispatches a DiffUtil result computed against
 * the old list, so the adapter gets granular change notifications.
 */
package feature.preloading.internal

import androidx.recyclerview.widget.DiffUtil
import com.elrono.show.repository.util.recycler.AbsDelegationAdapter
import yoga.face.fitness.feature.preloading.PreloadingDiffUtil

internal class PreloadingDiffUpdate(
    private val adapter: AbsDelegationAdapter<Any>,
    private val newItems: List<Any>
) {

    fun update() {
        // Old items that are not a List are treated as an empty list. The false argument turns off
        // move detection.
        val diff = DiffUtil.calculateDiff(
            PreloadingDiffUtil(
                adapter.items as? List<Any> ?: listOf(),
                newItems.toList()
            ),
            false
        )

        // The items are replaced before dispatch so the adapter callbacks see the new list.
        adapter.items = (newItems.toList())
        diff.dispatchUpdatesTo(adapter)
    }
}

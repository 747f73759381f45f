/*
 * Pairs each preloading target with its download result by matching ids. It produces exactly one
 * ItemWithState per target, in target order.
 */
package feature.preloading.internal

import app.download.BatchItemResult
import preloadingmodel.ItemWithState
import preloadingmodel.PreloadingTarget

internal class PreloadingItemMapper(
    private val input: Pair<List<PreloadingTarget>, List<BatchItemResult>>
) {
    fun map(): List<ItemWithState> {
        val (targets, results) = input
        return buildList {
            for (targetItem in targets) {
                // Linear search for each target, so the cost grows as targets times results. With
                // duplicate ids, the first match wins.
                val resultItem = results.find { it.entity.id() == targetItem.item.id() }
                // A target with no result yet gets false and progress 0f.
                if (resultItem == null) {
                    add(ItemWithState(targetItem, false, 0f))
                } else {
                    // The flag is true when a result exists but has no file. For example, progress
                    // 0.4 with a null file gives (target, true, 0.4).
                    add(
                        ItemWithState(
                            targetItem,
                            resultItem.file == null,
                            resultItem.progress
                        )
                    )
                }
            }
        }
    }
}

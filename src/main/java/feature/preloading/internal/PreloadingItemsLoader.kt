/*
 * Runs PreloadingItemMapper on the IO dispatcher, so a caller can await the mapped list from any
 * coroutine without doing the id matching on its own thread.
 */
package feature.preloading.internal

import app.download.BatchItemResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import preloadingmodel.ItemWithState
import preloadingmodel.PreloadingTarget

internal class PreloadingItemsLoader {

    suspend fun load(
        input: Pair<List<PreloadingTarget>, List<BatchItemResult>>
    ): List<ItemWithState> {
        return withContext(Dispatchers.IO) {
            PreloadingItemMapper(input).map()
        }
    }
}

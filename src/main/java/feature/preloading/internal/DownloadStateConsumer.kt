/*
 * Feeds download outcomes into the preloading view model. A batch result replaces downloadingState
 * with its per-item results. An error empties that list and stores the throwable in errorState.
 */
package feature.preloading.internal

import app.download.BatchResult
import ba.b
import yoga.face.fitness.feature.preloading.ui.AbstractPreloadingViewModel

internal class DownloadStateConsumer(
    private val viewModel: AbstractPreloadingViewModel
) : b<BatchResult> {

    override fun accept(t: BatchResult) {
        viewModel.downloadingState.value = t.results
    }
}

// Clears the download state and reports the error
internal class DownloadErrorConsumer(
    private val viewModel: AbstractPreloadingViewModel
) : b<Throwable> {

    override fun accept(t: Throwable) {
        viewModel.downloadingState.value = emptyList()
        viewModel.errorState.value = t
    }
}

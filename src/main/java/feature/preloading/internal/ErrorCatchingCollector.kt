package feature.preloading.internal

import kotlinx.coroutines.flow.FlowCollector

// Forwards each error to the delegate collector
internal class ErrorCatchingCollector<T : Throwable>(
    private val delegate: FlowCollector<T>
) : FlowCollector<T> {

    /**
     * Passes every value straight through; no error is caught or transformed here.
     */
    override suspend fun emit(value: T) {
        delegate.emit(value)
    }
}

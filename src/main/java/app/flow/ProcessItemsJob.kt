package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ProcessItemsJob(
    private val owner: FaceAnalysisViewModel
) {

    suspend fun run(scope: CoroutineScope) {

        // An empty list finishes at once, with no delay.
        if (owner.listState.value.isEmpty()) {
            owner.doneState.value = true
            return
        }

        val items = owner.listState.value
        val iterator = items.iterator()
        var index = 0
        val lastIndex = items.size - 1

        while (iterator.hasNext()) {
            val block = iterator.next()

            val currentIndex = index++

            owner.dataStateFlow.value = null
            // Items are spaced owner.timestamp ms apart with no wait after the last, so n items
            // take n-1 delays.
            if (currentIndex != lastIndex) {
                delay(owner.timestamp)
            }

            if (!scope.isActive) break
        }

        owner.doneState.value = true

    }
}

/*
 * An Action whose run picks a branch by kind: 0 clears a VideoPlaybackManager's cached observable,
 * and any other kind marks an AbstractPreloadingViewModel completed.
 */
package app.media2

import ba.Action
import yoga.face.fitness.feature.preloading.ui.AbstractPreloadingViewModel

class DispatchRunnable(
    val kind: Int,
    val target: Any?,
) : Action {

    override fun run(): Unit {
        when(kind) {
            0 -> {
                val manager = target as VideoPlaybackManager
                manager.cachedObservable.set(null)
            }
            else -> AbstractPreloadingViewModel.markCompleted(target as AbstractPreloadingViewModel)
        }
    }
}

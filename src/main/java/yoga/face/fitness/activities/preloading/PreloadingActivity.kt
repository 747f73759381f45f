/*
 * Handles the two navigation actions of the preloading screen: a details bottom sheet that gets
 * position and uuid as arguments, and a workout run in TaskExecutorActivity.
 */
package yoga.face.fitness.activities.preloading

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import yoga.face.fitness.executing.TaskExecutorActivity
import java.util.UUID

// namespace: yoga.face.fitness.activities.preloading
@AndroidEntryPoint
class PreloadingActivity : HasPreloadingStatus() {

    companion object

    override fun openDetails(position: Long, uuid: String) {
        // A fresh random UUID serves as the fragment tag on each call, so no tag is reused.
        PreloadingBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putLong(":param:positioning", position)
                putString(":param:uuid", uuid)
            }
        }.show(supportFragmentManager, UUID.randomUUID().toString())
    }

    override fun openWorkout(workoutId: Long, index: Int) {
        // workoutId is narrowed from Long to Int to suit createIntent.
        startActivity(TaskExecutorActivity.createIntent(this, workoutId.toInt(), index))
    }

}

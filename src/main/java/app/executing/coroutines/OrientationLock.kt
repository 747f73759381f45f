/*
 * Locks the activity to portrait or landscape to match the rounded device angle. A locked flag
 * alternates, so a reading taken while locked only clears it and the next reading locks again.
 * close() disables the listener.
 */
package app.executing.coroutines

import android.view.OrientationEventListener
import androidx.appcompat.app.AppCompatActivity
import java.io.Closeable
import orientation.OrientationHelper
import yoga.face.fitness.executing.TaskExecutorActivity

class OrientationLock(
    activity: TaskExecutorActivity,
    private var locked: Boolean
) : OrientationEventListener(activity), Closeable {
    
    val activity: AppCompatActivity = activity
    
    override fun onOrientationChanged(orientation: Int) {
        // Rounds to the nearest quarter turn. For example, 100° gives 145/90 = 1, then %4 = 1,
        // then ×90 = 90; 350° gives 395/90 = 4, then %4 = 0, so 0. ORIENTATION_UNKNOWN (-1) passes
        // through unchanged.
        when (if (orientation == ORIENTATION_UNKNOWN) orientation else (orientation + 45) / 90 % 4 * 90) {
            ORIENTATION_UNKNOWN -> {}
            0, 180 -> if (!locked) {
                OrientationHelper.lockPortrait(activity)
                locked = true
            } else {
                locked = false
            }
            90, 270 -> if (!locked) {
                OrientationHelper.lockLandscape(activity)
                locked = true
            } else {
                locked = false
            }
        }
    }
    
    override fun close() {
        disable()
    }
}

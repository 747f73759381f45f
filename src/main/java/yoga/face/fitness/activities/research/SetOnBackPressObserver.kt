/*
 * Attaches the key listener to the fragment's dialog on resume and removes it on pause, so back
 * presses reach it only while resumed; when there is no dialog yet, both calls do nothing.
 */
package yoga.face.fitness.activities.research

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Lifecycle

internal class SetOnBackPressObserver(
    private val fragment: DialogFragment,
    private val listener: DialogInterface.OnKeyListener
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        fragment.dialog?.setOnKeyListener(null)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        fragment.dialog?.setOnKeyListener(listener)
    }
}

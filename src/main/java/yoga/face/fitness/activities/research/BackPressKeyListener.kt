package yoga.face.fitness.activities.research

import android.content.DialogInterface
import android.view.KeyEvent

internal class BackPressKeyListener(val onBackPress: () -> Boolean) :
    DialogInterface.OnKeyListener {

    override fun onKey(
        dialog: DialogInterface?,
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        // Only the back key triggers onBackPress, and not on its key-down event
        return keyCode == KeyEvent.KEYCODE_BACK && !(
                event != null && event.action == KeyEvent.ACTION_DOWN) &&
                onBackPress.invoke()
    }
}

package lib.android.kit.view.keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard shown for the window that holds [view]. Does nothing when no input
 * method is active.
 */
fun Context.hideKeyboard(view: View) {
    val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    if (manager.isActive) {
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

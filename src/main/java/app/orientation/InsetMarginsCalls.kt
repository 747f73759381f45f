package app.orientation

import android.view.View

/**
 * `InsetMargins.addSystemTopMargin(view, px)` / `addSystemBottomMargin(view, px)`, the form the
 * onboarding pages (Java and Kotlin) and the premium tab call: the extension functions of
 * InsetMargins.kt under a class name.
 */
object InsetMargins {
    @JvmStatic
    fun addSystemTopMargin(view: View, margin: Int) = view.addSystemTopMargin(margin)

    @JvmStatic
    fun addSystemBottomMargin(view: View, margin: Int) = view.addSystemBottomMargin(margin)
}

package base.ui.app.common.util.context

import android.annotation.SuppressLint
import android.content.Context

/**
 * Holds the application context for code that has no context of its own at hand; the custom
 * views set it when they are drawn in a layout editor, where no application runs.
 */
@SuppressLint("StaticFieldLeak")
object ContextProvider {

    @JvmStatic
    lateinit var context: Context
        private set

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }
}

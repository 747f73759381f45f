/*
 * On start the application stores itself as a static context, records the id of the thread running
 * onCreate, then installs a crash filter that wraps the previous default handler.
 */
package crash

import android.app.Application
import android.content.Context
import android.os.Handler

abstract class BaseContext : Application() {

    companion object {
        lateinit var appContext: Context

        /**
         * ExceptionFilterHandler compares thread ids with this value, so it is set before the
         * handler is installed.
         */
        var mainThreadId: Long = 1L
    }

    override fun onCreate() {
        super.onCreate()
        appContext = this

        Handler(mainLooper)

        // The old handler is read before it is replaced so the filter can forward to it.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        mainThreadId = Thread.currentThread().id
        Thread.setDefaultUncaughtExceptionHandler(ExceptionFilterHandler(this, defaultHandler))
    }
}

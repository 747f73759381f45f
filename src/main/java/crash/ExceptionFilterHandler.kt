package crash

// Swallows the "Results have already been set" crash thrown from Google Play services
// on background threads; every other exception goes to the previous handler.
class ExceptionFilterHandler(
    val app: BaseContext,
    val defaultHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, exception: Throwable?) {
        var isGmsException = false
        if (exception != null) {
            // Main-thread crashes are always forwarded, even with the matching message.
            if (thread.getId() != BaseContext.mainThreadId) {
                val stack = exception.getStackTrace()
                if (stack.isNotEmpty()) {
                    // Only the top stack frame is checked.
                    val isGmsFrame = exception.getStackTrace()[0].toString()
                        .contains("com.google.android.gms")

                        if (isGmsFrame) {
                            isGmsException = exception.message?.contains("Results have already been set") == true
                        }
                }
            }
        }
        if (!isGmsException) {
            // With no previous handler, every exception is dropped.
            defaultHandler?.uncaughtException(thread, exception)
        }
    }
}

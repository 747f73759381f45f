/*
 * Wraps the previous uncaught-exception handler. When a stack frame of the throwable or of one of
 * its causes matches StackTraceFilter, it analyzes the throwable and saves a crash report.
 */
package app.crash

import app.instrument.CrashAnalyzer
import app.instrument.ReportRecord
import app.instrument.ReportType
import app.instrument.StackTraceFilter

class CrashHandler(private val defaultHandler: Thread.UncaughtExceptionHandler?) :
  Thread.UncaughtExceptionHandler {

  override fun uncaughtException(thread: Thread, throwable: Throwable) {
    // Walk the cause chain, stopping at a cause that points back to itself.
    var matched = false
    var previous: Throwable? = null
    var current: Throwable? = throwable
    while (current != null && current !== previous) {
      if (current.stackTrace.any { item -> StackTraceFilter.matches(item) }) {
        matched = true
        break
      }
      previous = current
      current = current.cause
    }
    if (matched) {
      // The top-level throwable is analyzed and saved, not the cause that matched.
      CrashAnalyzer.analyze(throwable)
      ReportRecord(throwable, ReportType.CrashReport).save()
    }
    // Delegation runs whether or not a frame matched, so the previous handler still sees every
    // crash.
    defaultHandler?.uncaughtException(thread, throwable)
  }

  companion object {
    var instance: CrashHandler? = null
    val className: String? = CrashHandler::class.java.canonicalName
  }
}

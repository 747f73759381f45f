/*
 * Runs a subclass's doWork from a run method that cannot be overridden, so any Throwable it raises
 * is caught and reported to ErrorReporter under the SafeRunnableException kind instead of escaping
 * the thread.
 */
package analytics;

import android.util.Log;

public abstract class AbstractTask implements Runnable {
    public abstract void doWork();

    @Override
    public final void run() {
        try {
            doWork();
        } catch(Throwable caught) {
            com.facebook.internal.p0_2.f(5, "Internal exception caught and handled by SafeRunnable.", caught);
            Log.getStackTraceString(caught);
            ErrorReporter.report("SafeRunnableException", "Internal exception caught and handled by SafeRunnable.", caught);
        }
    }
}

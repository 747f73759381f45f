package analytics;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Publishes analytics events.
 */
public final class AnalyticsLogger extends TaskModule {

    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static AnalyticsLogger instance = null;

    public AnalyticsLogger() {
        super(ExecutorRegistry.forType(ExecutorType.PUBLIC_API));
        new ArrayList<>();
    }

    /**
     * Lazy creation under the class lock; only one instance is made.
     */
    public static synchronized AnalyticsLogger getInstance() {

        if (instance == null) {
            instance = new AnalyticsLogger();
        }

        return instance;
    }

    /**
     * @param eventName    Event code
     * @param eventType    Event type
     * @param eventParams  Key-value pairs of event parameters
     * @param timed        true if the event is a timed event
     * @param logWithErrors passed on with the event
     *
     * @return a status code for this method
     */
    public final int logEvent(final String eventName, final int eventType, final Map eventParams, final boolean timed, boolean logWithErrors) {

        if (!initialized.get()) {

            com.facebook.internal.p0_2.e(2,
                    "Invalid call to logEvent. Flurry is not initialized");

            return 1;
        }

        // An empty name is rejected with 1, the same as before init.
        if (com.bumptech.glide.c_2.d(eventName).length() == 0) {

            return 1;
        }

        // Both clocks are captured now, not when the task runs.
        final long currentTimeMillis = System.currentTimeMillis();
        final long elapsedRealtime = SystemClock.elapsedRealtime();

        final HashMap eventMap = new HashMap();
        if (eventParams != null) {
            // add all event parameters
            eventMap.putAll(eventParams);
        }

        // More than 10 params still logs the event but returns 4.
        int status = 2;
        if (eventMap.size() > 10) {
            status = 4;
        }

        final LogEventTask task = new LogEventTask(eventName, eventType, eventMap, timed, logWithErrors, currentTimeMillis, elapsedRealtime);

        runTask(task);

        return status;
    }
}

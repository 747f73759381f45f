/*
 * Builds an ErrorReport from the stored event name, time, details and throwable and hands it to
 * the core's error provider. It then takes a second path depending on whether any parameters came
 * with it.
 */
package analytics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ErrorReportTask extends AbstractTask
{

    public final Throwable cause;
    public final String details;
    public final String eventName;
    public final Map params;
    public final long timestamp;

    public ErrorReportTask(String s, long l1, String s1, Throwable throwable, HashMap hashmap)
    {
        eventName = s;
        timestamp = l1;
        details = s1;
        cause = throwable;
        params = hashmap;
    }

    @Override
    public final void execute()
    {
        HashMap hashmap = com.bumptech.glide.c_2.e();
        DataProvider provider = AnalyticsCore.getInstance().errorProvider;
        String s = eventName;
        long l1 = timestamp;
        String s1 = details;
        // The cause must be non-null, because its class name is read here; a null cause throws
        // NullPointerException before any observer is notified.
        String s2 = cause.getClass().getName();
        Throwable throwable = cause;
        Map map = params;
        provider.notifyObservers(new ErrorReport(s, l1, s1, s2, throwable, hashmap, map, Collections.emptyList()));
        // With no parameters, AppConfig.onError runs and execute returns.
        if (params.isEmpty())
        {
            AppConfig.onError();
            return;
        }
        synchronized (AppConfig.class)
        {
        }
    }
}

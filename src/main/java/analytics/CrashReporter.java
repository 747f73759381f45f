/*
 * Serves as a thread's uncaught-exception handler that, once enabled is set, turns a crash into a
 * ModelLoaderLog of kind "uncaught" and publishes it through the ErrorSource base, attaching a
 * snapshot of the trace buffer. Construction registers the instance as a key in the shared
 * FileSpec listeners map, holding that map's lock while writing.
 */
package analytics;

import java.util.HashMap;
import java.util.Map;

public final class CrashReporter extends ErrorSource
    implements Thread.UncaughtExceptionHandler
{
    public boolean enabled;
    public final TraceBuffer traceBuilder = new TraceBuffer();

    public CrashReporter()
    {
        enabled = false;
        FileSpec spec = FileSpec.getInstance();
        synchronized((Map)spec.listeners)
        {
            Map map = (Map)spec.listeners;
            map.put(this, null);
        }
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable)
    {
        throwable.printStackTrace();
        long now = System.currentTimeMillis();
        // enabled starts false, so until a caller sets it a crash is only printed and nothing is
        // published.
        if(enabled)
        {
            StackTraceElement stackTrace[] = throwable.getStackTrace();
            String message;
            // With a stack trace present the message becomes " (msg)\n", or empty when there is no
            // message; without frames it is the bare message or "".
            if(stackTrace != null && stackTrace.length > 0)
            {
                StringBuilder builder = new StringBuilder();
                if(throwable.getMessage() != null)
                {
                    builder.append(" (");
                    builder.append(throwable.getMessage());
                    builder.append(")\n");
                }
                message = builder.toString();
            } else
            if(throwable.getMessage() != null)
                message = throwable.getMessage();
            else
                message = "";
            HashMap params = com.bumptech.glide.c_2.e();
            publish(new ModelLoaderLog("uncaught", now, message, throwable.getClass().getName(), throwable, params, null, traceBuilder.snapshot()));
        }
    }
}

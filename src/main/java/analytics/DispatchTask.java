/*
 * Runs one of two jobs picked by taskType when execute is called. Type 0 reads flags as a bit set:
 * any nonzero value initializes the session manager, bit 1 marks the shared MetricsRecorder ready,
 * and bit 2 enables the activity timer. Any other type reads context as a message string, payload
 * as a request and flags as an error code, and chooses one of two paths depending on whether
 * streaming is enabled.
 */
package analytics;

import android.content.Context;

public final class DispatchTask extends AbstractTask
{

    public final Object context;
    public final int flags;
    public final Object payload;
    public final int taskType;

    /**
     * The argument order differs from the field order: the first int is flags, the second is
     * taskType, then payload, then context.
     */
    public DispatchTask(int i1, int j1, Object obj, Object obj1)
    {
        taskType = j1;
        payload = obj;
        flags = i1;
        context = obj1;
    }

    @Override
    public final void execute()
    {
        int i1 = taskType;
        Object obj = context;
        int j1 = flags;
        switch (i1)
        {
        case 0:
            // Any nonzero flags triggers this step, so flags 2 also initializes the session as
            // well as enabling the timer.
            if (j1 != 0)
            {
                SessionManager.getInstance().init((Context)obj, null);
            }
            if ((j1 & 1) == 1)
            {
                MetricsRecorder metricsrecorder;
                // Creates the shared recorder on first use.
                synchronized (MetricsRecorder.class)
                {
                    if (MetricsRecorder.instance == null)
                    {
                        MetricsRecorder.instance = new MetricsRecorder();
                    }
                    metricsrecorder = MetricsRecorder.instance;
                }
                // The recorder flushes here only if it is already active; otherwise only the ready
                // mark is set.
                metricsrecorder.ready = true;
                if (metricsrecorder.active)
                {
                    metricsrecorder.flush();
                }
            }
            if ((j1 & 2) == 2)
            {
                ActivityTimer.getInstance().enabled = true;
            }
            return;

        // In this path the flags value carries the error code, and the context must be a String.
        default:
            com.google.firebase.messaging.q_2 request = (com.google.firebase.messaging.q_2)payload;
            String s = StreamingErrorHandler.formatMessage((String)obj);
            String s1 = (String)request.e;
            // When streaming is off, the code, the formatted message and the request identifier go
            // out under the last_streaming_http keys instead.
            if (AnalyticsCore.getInstance().streamingConfig.streamingEnabled.get())
            {
                com.bumptech.glide.c_2.h(s, s1, j1, true);
            } else
            {
                com.bumptech.glide.f.a(j1, "last_streaming_http_error_code");
                com.bumptech.glide.f.c("last_streaming_http_error_message", s);
                com.bumptech.glide.f.c("last_streaming_http_report_identifier", s1);
            }
            return;
        }
    }
}

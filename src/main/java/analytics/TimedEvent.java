/*
 * Base for events that record wall-clock time and boot-relative time at construction, and render
 * their frame's JSON as the event body.
 */
package analytics;

import android.os.SystemClock;

import org.json.JSONException;

public abstract class TimedEvent
{
    public final long createdAtMillis = System.currentTimeMillis();
    public final long elapsedRealtimeMillis = SystemClock.elapsedRealtime();
    public final FrameBase frame;
    public final boolean valid;

    public TimedEvent(FrameBase framebase)
    {
        frame = framebase;
        // This constructor always marks the event valid.
        valid = true;
    }

    public final String toJsonString()
    {
        try
        {
            // If the frame fails to serialize, the stack trace is printed and an empty string is
            // returned, so callers get "" instead of an exception.
            return frame.toJson().toString();
        }
        catch (JSONException jsonexception)
        {
            jsonexception.printStackTrace();
            return "";
        }
    }

    public abstract EventType toEvent();
}

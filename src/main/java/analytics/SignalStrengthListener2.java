/*
 * Throttles signal strength callbacks so one passes per 3,600,000 ms window to the static
 * SignalStrengthTracker listener. lastUpdateMillis starts at 0, so the first callback is
 * forwarded.
 */
package analytics;

import android.telephony.SignalStrength;
import android.telephony.TelephonyCallback;

public final class SignalStrengthListener2 extends TelephonyCallback
    implements android.telephony.TelephonyCallback.SignalStrengthsListener
{
    public static SignalStrengthListener2 instance;
    public static SignalStrengthTracker listener;
    public long lastUpdateMillis;

    public SignalStrengthListener2()
    {
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength strength)
    {
        long now = System.currentTimeMillis();
        long elapsed = now - lastUpdateMillis;
        int state = SignalStrengthTracker.state;
        // Report at most once an hour
        if(elapsed > 3600000L)
        {
            // The time updates even when no listener is set, so a listener registered later misses
            // callbacks until that window ends.
            lastUpdateMillis = now;
            SignalStrengthTracker receiver = listener;
            if(receiver != null)
                SignalStrengthTracker.updateSignalStrength(receiver, strength);
        }
    }
}

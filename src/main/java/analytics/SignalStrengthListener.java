/*
 * Listens for signal-strength changes and passes them to the NetworkMonitor at most once per hour,
 * measured by wall-clock time.
 */
package analytics;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

public final class SignalStrengthListener extends PhoneStateListener {

    /**
     * Starts at 0, so the first callback passes the hour check.
     */
    public long lastUpdate;
    public final NetworkMonitor owner;

    public SignalStrengthListener(NetworkMonitor owner) {
        this.owner = owner;
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        long currentTimeMillis = System.currentTimeMillis();
        // identify time elapsed since last update
        long elapsedTime = currentTimeMillis - lastUpdate;
        // update signal strength at most once an hour
        if (elapsedTime > 3600000L) {
            lastUpdate = currentTimeMillis;
            NetworkMonitor.updateSignal(owner, signalStrength);
        }
    }
}

/*
 * Performs one network-monitoring step on a NetworkMonitor, chosen by mode. Mode 0 registers a
 * connectivity callback. Mode 1 prepares a looper on the running thread, registers a
 * signal-strength listener with the telephony service and then loops. Mode 2 reads availability
 * and network type and publishes a state frame every time. Any other mode publishes only when
 * availability or type has changed, or when a refresh was requested.
 */
package analytics;

import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Looper;
import android.telephony.TelephonyManager;

public final class NetworkStateTask extends AbstractTask {

    public final int mode;
    public final NetworkMonitor owner;

    public NetworkStateTask(NetworkMonitor owner, int mode) {

        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void execute() {

        NetworkMonitor monitor = owner;

        switch (mode) {
            case 0:

                ConnectivityManager systemService = ((ConnectivityManager) com.facebook.internal.k_2.c.getSystemService("connectivity"));
                NetworkRequest build = new NetworkRequest.Builder().build();
                // The callback is created once and reused, so repeated runs register the same
                // object.
                if (monitor.networkCallback == null) {
                    monitor.networkCallback = new com.bumptech.glide.manager.r_2(1, monitor);
                }
                systemService.registerNetworkCallback(build, monitor.networkCallback);
                break;
            case 1:

                // Looper.prepare gives this thread the looper that the listener's callbacks need;
                // Looper.loop then blocks the thread, so the break after it runs only if the loop
                // quits.
                Looper.prepare();

                TelephonyManager telephonyManager =
                        (TelephonyManager) com.facebook.internal.k_2.c.getSystemService("phone");

                if (monitor.signalListener == null) {
                    monitor.signalListener = new SignalStrengthListener(monitor);
                }
                telephonyManager.listen(monitor.signalListener, 256/*LISTEN_SIGNAL_STRENGTHS*/);

                Looper.loop();

                break;
            case 2:

                monitor.networkAvailable = monitor.isNetworkAvailable();
                monitor.networkType = NetworkMonitor.getNetworkType();

                int i = monitor.networkType;
                monitor.publishState(new NetworkStateFrame(i, monitor.networkAvailable, monitor.simOperatorName, monitor.simOperatorCode, monitor.networkOperatorName, monitor.networkOperatorCode, monitor.simCountryIso, monitor.networkCountryIso, monitor.signalStrength));
                break;
            default:

                boolean networkAvailable = monitor.isNetworkAvailable();
                int networkCarrier = NetworkMonitor.getNetworkType();

                // For example, with availability and type unchanged but refreshRequested true, the
                // frame is still published and the flag is cleared, so the next run publishes only
                // on a real change.
                if (monitor.networkAvailable != networkAvailable || monitor.networkType != networkCarrier || monitor.refreshRequested) {

                    monitor.networkAvailable = networkAvailable;
                    monitor.networkType = networkCarrier;

                    monitor.refreshRequested = false;

                    // The network type is read again for the frame, so it can differ from the
                    // value just stored.
                    int carrier = NetworkMonitor.getNetworkType();
                    monitor.publishState(new NetworkStateFrame(carrier, monitor.networkAvailable, monitor.simOperatorName, monitor.simOperatorCode, monitor.networkOperatorName, monitor.networkOperatorCode, monitor.simCountryIso, monitor.networkCountryIso, monitor.signalStrength));
                }
                break;
        }
    }
}

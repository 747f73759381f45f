/*
 * Runs one of two session actions, chosen by kind, when the task's work is done. Kind 0 pushes a
 * session-state frame to the core's observers, with value 2 when enabled and 1 otherwise. Any
 * other kind, when enabled, copies the payload's start times into the session tracker and posts
 * its listeners to the main thread. It then sets the tracker's active flag to match enabled.
 */
package analytics;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class ActionTask extends AbstractTask {

    public final int kind;
    public final boolean enabled;
    public final Object payload;

    public ActionTask(int kind, Object payload, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
        this.payload = payload;
    }

    @Override
    public final void doWork() {
        execute();
    }

    public final void execute() {

        switch (kind) {
            case 0:

                SessionStateProvider provider = AnalyticsCore.getInstance().sessionStateProvider;
                provider.notifyObservers(new SessionStateFrame(enabled ? 2 : 1));

                break;
            default:
                if (enabled) {
                    SessionTracker tracker = AnalyticsCore.getInstance().sessionTracker;

                    SessionInfo event = (SessionInfo) payload;

                    long startTime = event.startTime;
                    long elapsedStartTime = event.elapsedStartTime;
                    tracker.startTime.set(startTime);
                    tracker.elapsedStartTime.set(elapsedStartTime);
                    ArrayList arrayList = tracker.listeners;
                    if (!arrayList.isEmpty()) {
                        // The listener list is copied so that the main-thread runnable works on a
                        // fixed snapshot, even if the tracker's list changes before the post runs.
                        ArrayList arrayList2 = new ArrayList(arrayList);
                        new Handler(Looper.getMainLooper()).post(new TaskRunnable(9, tracker, arrayList2));
                    }
                }
                AnalyticsCore.getInstance().sessionTracker.active.set(enabled);
                break;
        }
    }
}

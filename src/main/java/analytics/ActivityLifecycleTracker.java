/*
 * Routes activity lifecycle callbacks to one of three behaviours chosen by mode, and target holds
 * whatever state that behaviour needs. Mode 0 walks a LifecycleMonitor's TrackedState list:
 * MetricsRecorder payloads receive resume-time usage, and ActivityTimer payloads time background
 * and foreground periods and per-screen spans. Mode 1 wraps each callback in a small object and
 * hands it to the zzds target. Mode 2 is what the no-argument constructor sets up. It keeps a weak
 * set of launch intents so that each intent reaching onActivityCreated goes to
 * handleNotificationIntent once while it stays in the set.
 */
package analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.measurement.zzde;
import com.google.android.gms.internal.measurement.zzds;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
  public final int mode; // 0 = performance listeners, 1 = measurement, 2 = notification intents
  /**
   * Must match mode: a LifecycleMonitor for 0, a zzds for 1, and a Set of intents for any other
   * value, because every callback casts it without checking.
   */
  public final Object target;

  public ActivityLifecycleTracker(int mode, Object target) {
    this.mode = mode;
    this.target = target;
  }

  /**
   * Reads the nested analytics bundle from a notification intent. When that bundle's
   * "google.c.a.e" entry is "1", it may record conversion data and then passes the bundle on.
   */
  public static void handleNotificationIntent(Intent intent) {
    Bundle extras = null;
    try {
      Bundle bundle = intent.getExtras();
      if (bundle != null) {
        extras = bundle.getBundle("gcm.n.analytics_data");
      } else {
        extras = null;
      }
    } catch (RuntimeException e) {
      io.sentry.android.core.d_2.u("FirebaseMessaging", "Failed trying to get analytics data from Intent extras.", e);
    }

    // A null bundle counts as false, so the method ends without touching analytics.
    boolean isStoppedEvent = extras == null ? false : "1".equals(extras.getString("google.c.a.e"));

    if (isStoppedEvent) {
      if (extras != null) {
        String trackConversion = extras.getString("google.c.a.tc");
        boolean shouldTrack = "1".equals(trackConversion);
        if (shouldTrack) {
          // A null result here, meaning no tracker is registered, leads to the warning branch
          // below.
          conversion.ConversionTracker analytics =
              (conversion.ConversionTracker) appcore.AppComponents.getInstance().get(conversion.ConversionTracker.class);
          if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Received event with track-conversion=true. Setting user property and reengagement event");
          }

          if (analytics != null) {
            String campaignId = extras.getString("google.c.a.c_id");
            // The cast requires the registered tracker to be a ConversionTrackerImpl; any other
            // implementation throws ClassCastException.
            conversion.ConversionTrackerImpl analyticsImpl = (conversion.ConversionTrackerImpl) analytics;

            // The user property is skipped when "fcm" is an excluded origin, but the campaign
            // event below is still logged.
            if (!origins.OriginRules.excludedOrigins.contains("fcm")) {
              analyticsImpl.sdk.setUserProperty("fcm", "_ln", campaignId);
            }

            // The campaign id is null when the bundle lacks "google.c.a.c_id", and it is passed on
            // as null in both the property and the "campaign" entry.
            Bundle eventParams = new Bundle();
            eventParams.putString("source", "Firebase");
            eventParams.putString("medium", "notification");
            eventParams.putString("campaign", campaignId);

            analyticsImpl.logEvent("fcm", "_cmp", eventParams);
          } else {
            io.sentry.android.core.d_2.t("FirebaseMessaging", "Unable to set user property for conversion tracking:  analytics library is missing");
          }
        } else if (Log.isLoggable("FirebaseMessaging", 3)) {
          Log.d("FirebaseMessaging", "Received event with track-conversion=false. Do not set user property");
        }
      }

      // Runs whenever the "google.c.a.e" flag is "1", whether or not conversion tracking was
      // requested.
      com.bumptech.glide.c_2.U(extras, "_no");
    }
  }

  @Override public final void onActivityCreated(Activity activity, Bundle bundle) {
    switch (this.mode) {
      case 0:
        return;
      case 1:
        ((zzds) this.target).a(new com.google.android.gms.internal.measurement.e0_2(this, bundle, activity));
        return;
      default:
        Intent intent = activity.getIntent();
        // Set.add returns false for an intent already present, so a repeated created callback
        // carrying the same intent does nothing.
        if (intent != null && ((Set) this.target).add(intent)) {
          if (Build.VERSION.SDK_INT <= 25) {
            // API 25 and below: handle the intent later on the main looper
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable task = new callbacks.CallbackRunnable(21, this, intent);
            handler.post(task);
          } else {
            // Above API 25 the intent is handled synchronously, inside the created callback.
            handleNotificationIntent(intent);
          }
          return;
        }
        return;
    }
  }

  @Override public final void onActivityDestroyed(Activity activity) {
    switch (this.mode) {
      case 0:
        return;
      // Each mode-1 callback passes its own integer to j0_2: 0 resumed, 1 started, 2 stopped, 3
      // paused, 4 destroyed.
      case 1:
        ((zzds) this.target).a(new com.google.android.gms.internal.measurement.j0_2(this, activity, 4));
        return;
      default:
        return;
    }
  }

  @Override public final void onActivityPaused(Activity activity) {
    switch (this.mode) {
      case 0:
        activity.toString();

        // Only ActivityTimer payloads react to a pause: they stamp lastNanos, which
        // onActivityResumed later uses to measure how long the pause lasted.
        List timers = ((LifecycleMonitor) this.target).listeners;
        for (Object item : timers) {
          TrackedState state = (TrackedState) item;
          switch (state.type) {
            case 0:
              continue;
            default:
              ActivityTimer timer = (ActivityTimer) state.payload;
              long nanos = System.nanoTime();
              timer.lastNanos = nanos;
              continue;
          }
        }
        return;
      case 1:
        ((zzds) this.target).a(new com.google.android.gms.internal.measurement.j0_2(this, activity, 3));
        return;
      default:
        // Removing a finishing activity's intent lets that intent be handled again if it reaches
        // onActivityCreated later.
        boolean finishing = activity.isFinishing();
        if (finishing) {
          ((Set) this.target).remove(activity.getIntent());
        }
        return;
    }
  }

  @Override public final void onActivityResumed(Activity activity) {
    switch (this.mode) {
      case 0:
        activity.toString();

        List timers = ((LifecycleMonitor) this.target).listeners;
        for (Object item : timers) {
          TrackedState state = (TrackedState) item;
          switch (state.type) {
            case 0:
              // Stores resume time, heap growth and system memory growth, each measured from the
              // recorder's baselines, under the three resume keys.
              MetricsRecorder.recordUsage((MetricsRecorder) state.payload,
                  activity, "fl.resume.time", "fl.resume.runtime.memory", "fl.resume.system.memory");
              break;
            default:
              ActivityTimer timer = (ActivityTimer) state.payload;
              // Skipped when timing is disabled or no span exists yet, for example a resume with
              // no preceding start.
              if (timer.enabled && timer.currentSpan != null) {
                long nanos = System.nanoTime();
                // Milliseconds since the last pause or first start, truncated: 2,500,000 ns gives
                // 2, which is written to the current span's eventCount.
                long elapsed = (long) ((nanos - timer.lastNanos) / 1.0E6);
                timer.currentSpan.eventCount = elapsed;
              }
              break;
          }
        }
        return;
      case 1:
        ((zzds) this.target).a(new com.google.android.gms.internal.measurement.j0_2(this, activity, 0));
        return;
      default:
        return;
    }
  }

  @Override public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    switch (this.mode) {
      case 0:
        return;
      case 1:
        // The collector goes to the target along with the activity. Whatever bundle it then yields
        // is merged into the saved state, and a null result leaves that state untouched.
        zzde dataCollector = new zzde();
        ((zzds) this.target).a(new com.google.android.gms.internal.measurement.e0_2(this, activity, dataCollector));

        Bundle state = dataCollector.zza(50L);
        if (state != null) {
          bundle.putAll(state);
        }
        return;
      default:
        return;
    }
  }

  @Override public final void onActivityStarted(Activity activity) {
    switch (this.mode) {
      case 0:
        activity.toString();

        List timers = ((LifecycleMonitor) this.target).listeners;
        for (Object item : timers) {
          TrackedState state = (TrackedState) item;
          switch (state.type) {
            case 0:
              // Type 0 only registers a layout listener with flag 0 on the decor view; the
              // per-screen work for this type happens in LayoutListener.
              View decor = activity.getWindow().getDecorView();
              decor.getViewTreeObserver().addOnGlobalLayoutListener(
                  new LayoutListener(state, activity, 0));
              break;
            default:
              activity.toString();
              ActivityTimer timer = (ActivityTimer) state.payload;

              // The previous current span's name becomes the new span's parent, so spans chain in
              // start order. The map key is activity.toString(), which onActivityStopped uses to
              // find the span again.
              TraceSpan currentSpan = timer.currentSpan;
              String parentName = currentSpan == null ? null : currentSpan.name;
              String className = activity.getClass().getSimpleName();
              timer.currentSpan = new TraceSpan(className, parentName);
              timer.spans.put(activity.toString(), timer.currentSpan);

              // startedCount counts started activities. Going from 0 to 1 means the app returned
              // to the foreground, except when the previous stop was a configuration change; then
              // no background time is reported.
              int count = ++timer.startedCount;
              if (count == 1 && !timer.changingConfigs) {
                activity.toString();

                long nanos = System.nanoTime();
                // Time since the previous transition stamp, in whole milliseconds.
                long elapsed = (long) ((nanos - timer.lastTransitionNanos) / 1.0E6);
                timer.lastTransitionNanos = nanos;
                // lastNanos is reset as well, so the next resume measures from this start.
                timer.lastNanos = nanos;

                if (timer.enabled) {
                  String fgClassName = activity.getClass().getSimpleName();
                  ActivityTimer.recordDuration(elapsed, "fl.background.time", fgClassName);
                }
              }

              View decorView = activity.getWindow().getDecorView();
              decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                  new LayoutListener(state, activity, 1));
              break;
          }
        }
        return;
      case 1:
        ((zzds) this.target).a(new com.google.android.gms.internal.measurement.j0_2(this, activity, 1));
        return;
      default:
        return;
    }
  }

  @Override public final void onActivityStopped(Activity activity) {
    switch (this.mode) {
      case 0:
        activity.toString();

        List timers = ((LifecycleMonitor) this.target).listeners;
        for (Object item : timers) {
          TrackedState state = (TrackedState) item;
          switch (state.type) {
            case 0:
              continue;
            default:
              ActivityTimer timer = (ActivityTimer) state.payload;
              String key = activity.toString();
              // The span is removed even when timing is disabled, so the map does not keep entries
              // for stopped activities.
              TraceSpan span = (TraceSpan) timer.spans.remove(key);

              // Saved so that the start following a rotation or similar change skips background
              // timing.
              boolean changingConfigs = activity.isChangingConfigurations();
              timer.changingConfigs = changingConfigs;

              int count = --timer.startedCount;
              // Dropping to zero started activities outside a configuration change ends a
              // foreground period, and its length is reported. For example, a transition stamp at
              // 1,000,000,000 ns and a stop at 6,000,000,000 ns gives 5000 ms.
              if (count == 0 && !changingConfigs) {
                activity.toString();

                long nanos = System.nanoTime();
                long elapsed = (long) ((nanos - timer.lastTransitionNanos) / 1.0E6);
                timer.lastTransitionNanos = nanos;

                if (timer.enabled) {
                  String fgClass = activity.getClass().getSimpleName();
                  ActivityTimer.recordDuration(elapsed, "fl.foreground.time", fgClass);
                }
              }

              if (timer.enabled) {
                // Only a span marked completed is reported. Its start-to-stop duration goes into
                // its own attributes map under "fl.duration", and then completed is cleared so
                // this span object is not reported again.
                if (span != null && span.completed) {
                  AnalyticsLogger logger = AnalyticsLogger.getInstance();
                  long nanos = System.nanoTime();
                  long duration = (long) ((nanos - span.startNanos) / 1.0E6);

                  HashMap params = span.attributes;
                  params.put("fl.duration", Long.toString(duration));

                  if (com.bumptech.glide.c_2.i(16)) {
                    logger.logEvent("Flurry.ScreenTime", 6, params, true, false);
                  }
                  span.completed = false;
                }
              }
              continue;
          }
        }
        return;
      case 1:
        ((zzds) this.target).a(new com.google.android.gms.internal.measurement.j0_2(this, activity, 2));
        return;
      default:
        return;
    }
  }

  /**
   * Intents are held only weakly, so an intent whose activity is gone can be collected without
   * being explicitly removed.
   */
  public ActivityLifecycleTracker() {
    this.mode = 2;
    this.target = Collections.newSetFromMap(new WeakHashMap());
  }
}

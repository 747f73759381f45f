/*
 * Process-wide collector of start-up and resume metrics. recordUsage writes elapsed time and
 * memory growth, relative to stored baselines, into a string map. flush logs that map as one event
 * and then empties it, and getInstance lazily creates the shared instance under the class lock.
 */
package analytics;

import android.app.ActivityManager;
import android.content.Context;

import java.util.HashMap;
import java.util.Objects;

public final class MetricsRecorder {
  public static final long classLoadNanos = System.nanoTime();
  public static MetricsRecorder instance;

  public final HashMap metrics = new HashMap();
  public boolean active = false;
  public long heapBaseline;
  public long startNanos;
  public long systemMemBaseline;

  public boolean ready = false;

  public TrackedState pendingState;

  public static synchronized MetricsRecorder getInstance() {
    if (instance == null) {
      instance = new MetricsRecorder();
    }
    return instance;
  }

  public static void recordUsage(MetricsRecorder self, Context context, String key1, String key2, String key3) {
    // Elapsed time since startNanos, in whole milliseconds.
    long elapsedMs = (long) ((System.nanoTime() - self.startNanos) / 1.0E6);

    Runtime rt = Runtime.getRuntime();
    long currentHeap = rt.totalMemory() - rt.freeMemory();
    long heapDelta = currentHeap - self.heapBaseline;
    // Negative growth is clamped to zero: with a 40 MB heap baseline and 35 MB now in use, 0 is
    // recorded.
    if (heapDelta < 0L) {
      heapDelta = 0L;
    }

    ActivityManager.MemoryInfo activityMemInfo = device.SystemInfo.getMemoryInfo(context);
    // System memory in use is total memory minus available memory.
    long currentSysMem = activityMemInfo.totalMem - activityMemInfo.availMem;
    long sysMemDelta = currentSysMem - self.systemMemBaseline;
    if (sysMemDelta < 0L) {
      sysMemDelta = 0L;
    }

    // Values are stored as strings and overwrite any earlier entry under the same key.
    self.metrics.put(key1, Long.toString(elapsedMs));
    self.metrics.put(key2, Long.toString(heapDelta));
    self.metrics.put(key3, Long.toString(sysMemDelta));
  }

  public final synchronized void flush() {
    // An empty map means there is nothing to report, so no event is logged.
    if (metrics.isEmpty()) {
      return;
    }

    Objects.toString(metrics);

    AnalyticsLogger logger = AnalyticsLogger.getInstance();
    HashMap params = metrics;

    if (com.bumptech.glide.c_2.i(16)) {
      logger.logEvent("Flurry.ColdStartTime", 6, params, false, false);
    }

    // Cleared after logging so that each recorded set is reported once.
    metrics.clear();
  }
}

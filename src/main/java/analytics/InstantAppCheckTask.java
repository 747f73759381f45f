/*
 * Background task that, when a context is available, sets a SessionController's enabled flag to
 * whether the app runs as an instant app and then has the controller publish its configuration.
 */
package analytics;

import android.content.Context;

import com.google.android.instantapps.InstantApps;

public final class InstantAppCheckTask extends AbstractTask {
  public final SessionController controller;

  public InstantAppCheckTask(SessionController controller) {
    this.controller = controller;
  }

  @Override
  public final void run() {
    SessionController controller = this.controller;
    Context context = com.facebook.internal.k_2.a();
    // With no context the task ends without flushing, so no configuration is published.
    if (context == null) {
      return;
    }

    try {
      // Probes for the library first; if it is absent, the exception skips straight to the flush
      // and leaves enabled unchanged.
      Class.forName("com.google.android.instantapps.InstantApps");
      boolean isInstant = InstantApps.isInstantApp(context);
      SessionController.setEnabled(controller, isInstant);
      String.valueOf(SessionController.isEnabled(controller));
    } catch (ClassNotFoundException e) {
      // Instant Apps library not on the classpath, leave enabled as-is
    }

    SessionController.flushPending(controller);
  }
}

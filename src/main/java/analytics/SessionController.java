/*
 * Holds an enabled flag and a pending id, and subscribes its own observer to the storage provider
 * at construction. flushPending publishes a ConfigValue built from the flag and id through the
 * observable base; InstantAppCheckTask sets the flag and then calls it.
 */
package analytics;

import android.text.TextUtils;

public final class SessionController extends ObservableProvider {
  public static final int DEFAULT_FLAG = 0;

  public final StorageProvider storage;
  public boolean enabled;
  public String pendingId;

  public final ProviderObserver listener = new ProviderObserver(this, 1);

  public SessionController(StorageProvider storage) {
    this.storage = storage;
    storage.subscribe(listener);
  }

  public static void setEnabled(SessionController controller, boolean value) {
    controller.enabled = value;
  }

  public static boolean isEnabled(SessionController controller) {
    return controller.enabled;
  }

  public static void flushPending(SessionController controller) {
    boolean hasStored = controller.enabled;
    // TextUtils.isEmpty(null) is true, so storedId is pendingId when enabled and null otherwise.
    // Publishing therefore happens when disabled, or when enabled with a non-null pendingId.
    String storedId = !hasStored || !TextUtils.isEmpty(null) ? null : controller.pendingId;
    if (!hasStored || storedId != null) {
      boolean newEnabled = controller.enabled;
      String idValue = null;
      // Likewise, idValue is pendingId only when enabled, so a disabled controller publishes
      // (false, null).
      if (newEnabled && newEnabled && TextUtils.isEmpty(null)) {
        idValue = controller.pendingId;
      }
      ConfigValue config = new ConfigValue(newEnabled, idValue);
      controller.publish(config);
    }
  }
}

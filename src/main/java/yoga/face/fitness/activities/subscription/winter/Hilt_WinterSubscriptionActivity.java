package yoga.face.fitness.activities.subscription.winter;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.k_2;

import listeners.ContextAvailableListener;

/**
 * Same lifecycle wiring as the other activity bases, here for WinterSubscriptionActivity, which
 * has no fields to inject.
 */
public abstract class Hilt_WinterSubscriptionActivity extends AppCompatActivity implements q9.b {
  private volatile dagger.hilt.android.internal.managers.b componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;
  private k_2 savedStateHandleHolder;

  public Hilt_WinterSubscriptionActivity() {
    _initHiltInternal();
  }

  /**
   * Passes the layout ID to AppCompatActivity. Every constructor must still register the listener.
   */
  public Hilt_WinterSubscriptionActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new ContextAvailableListener(this, 8));
  }

  private void initSavedStateHandleHolder() {
    // When the Application does not implement q9.b, the holder stays null.
    if (getApplication() instanceof q9.b) {
      savedStateHandleHolder = componentManagerInternal().b();
      if (savedStateHandleHolder.a()) {
        savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
      }
    }
  }

  public q9.b componentManager() {
    return componentManagerInternal();
  }

  public dagger.hilt.android.internal.managers.b createComponentManager() {
    return new dagger.hilt.android.internal.managers.b(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return o9.c_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run after super.onCreate. Subclass overrides must call super.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The null check covers the case where onCreate never set the holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a = null;
    }
  }

  public final dagger.hilt.android.internal.managers.b componentManagerInternal() {
    // Double-checked locking on a volatile field, so only one manager is ever created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    // Only the first call performs the casts.
    if (!injected) {
      injected = true;
      // Nothing to inject; the casts only check the component and activity types.
      WinterSubscriptionComponent component = (WinterSubscriptionComponent) generatedComponent();
      WinterSubscriptionActivity activity = (WinterSubscriptionActivity) this;
    }
  }
}

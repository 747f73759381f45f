/*
 * Gives WinterSubscriptionActivity its Hilt setup on top of AppCompatActivity. It holds a lazily
 * built ActivityComponentManager shared across threads and wraps the default view-model factory
 * with Hilt's. Its one-time inject() casts the generated component to WinterSubscriptionComponent
 * and passes it this activity. Both constructors register the same context-available listener
 * before any subclass constructor body runs.
 */
package yoga.face.fitness.activities.subscription.winter;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import listeners.ContextAvailableListener;

public abstract class Hilt_WinterSubscriptionActivity extends AppCompatActivity implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Once true, inject() returns without touching the component, so repeat calls do nothing.
   */
  private boolean injected = false;

  public Hilt_WinterSubscriptionActivity() {
    _initHiltInternal();
  }

  /**
   * Passes the layout id to AppCompatActivity, which sets it as the content view during onCreate.
   */
  public Hilt_WinterSubscriptionActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new ContextAvailableListener(this, 8));
  }

  private void initSavedStateHandleHolder() {
    // Hilt 2.38.1 keeps no saved-state holder on the activity, so there is nothing to set.
  }

  public GeneratedComponentManager<?> componentManager() {
    return componentManagerInternal();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  public final ActivityComponentManager componentManagerInternal() {
    // The outer check avoids locking on every call after the first. The inner check keeps two
    // threads that both saw null from creating two managers.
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
    if (!injected) {
      injected = true;
      // Throws ClassCastException if the generated component lacks WinterSubscriptionComponent.
      WinterSubscriptionComponent component = (WinterSubscriptionComponent) generatedComponent();
      // Only works when the runtime object is a WinterSubscriptionActivity.
      WinterSubscriptionActivity activity = (WinterSubscriptionActivity) this;
      component.injectWinterSubscriptionActivity(activity);
    }
  }
}

/*
 * Base for the blog screen that ties Hilt dependency injection to the activity lifecycle. onCreate
 * calls inject before super.onCreate, and inject gets the activity component from a lazily built
 * ActivityComponentManager, casts it to BlogActivityInjector and passes in this activity as a
 * BlogActivity. The component manager is built at most once, behind a lock, and the default view
 * model factory is wrapped with Hilt's activity factory.
 */
package yoga.face.fitness.activities.blog;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.core.blog.BlogActivityInjector;

import yoga.face.fitness.activities.interstitial.InterstitialActivity;

public abstract class Hilt_BlogActivity extends InterstitialActivity implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public GeneratedComponentManager<?> componentManager() {
    return lazyComponentManager();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Runs before super.onCreate so injected fields are already set when the superclass's creation
    // logic runs.
    inject();
    super.onCreate(savedInstanceState);
  }

  /** Injects the dependencies of this activity once. */
  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so any later call to inject returns at once.
      injected = true;
      BlogActivityInjector injector = (BlogActivityInjector) this.generatedComponent();
      UnsafeCasts.unsafeCast(this);

      // This cast succeeds only when the instance is a BlogActivity, so any other subclass fails
      // here with a ClassCastException.
      injector.injectBlogActivity((BlogActivity) this);
    }
  }

  public final ActivityComponentManager lazyComponentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}

package yoga.face.fitness.activities.blog;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import i.a.b.c.d.a;
import i.a.c.b;
import i.a.c.d;

import app.core.blog.BlogActivityInjector;

import yoga.face.fitness.activities.interstitial.InterstitialActivity;

public abstract class Hilt_BlogActivity extends InterstitialActivity implements b {
  private volatile a componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public b componentManager() {
    return lazyComponentManager();
  }

  public a createComponentManager() {
    return new a(this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return i.a.b.c.c.a.a(this);
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection comes before super.onCreate, so injected fields are already set when the inherited
    // onCreate runs.
    inject();
    super.onCreate(savedInstanceState);
  }

  /** Injects the dependencies of this activity once. */
  public void inject() {
    // The flag makes repeat calls no-ops. It is set before the injector runs, so an exception
    // during injection is not retried.
    if (!injected) {
      injected = true;
      BlogActivityInjector injector = (BlogActivityInjector) this.generatedComponent();
      d.a(this);

      injector.injectBlogActivity((BlogActivity) this);
    }
  }

  public final a lazyComponentManager() {
    // Double-checked locking: the volatile field and lock ensure racing first calls build one
    // manager, and later calls skip the lock.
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

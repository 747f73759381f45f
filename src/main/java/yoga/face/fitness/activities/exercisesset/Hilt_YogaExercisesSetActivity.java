package yoga.face.fitness.activities.exercisesset;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import i.a.b.c.d.a;
import i.a.c.b;
import i.a.c.d;

import app.core.exercisesset.ExercisesSetActivityInjector;

import yoga.face.fitness.activities.interstitial.InterstitialActivity;

public abstract class Hilt_YogaExercisesSetActivity extends InterstitialActivity implements b {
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
    inject();
    super.onCreate(savedInstanceState);
  }

  /** Injects the dependencies of this activity once. */
  public void inject() {
    // Runs at most once per instance. The flag is set first, so a call that throws is never
    // repeated.
    if (!injected) {
      injected = true;
      // The generated component must implement ExercisesSetActivityInjector, or this cast throws
      // ClassCastException.
      ExercisesSetActivityInjector injector = (ExercisesSetActivityInjector) this.generatedComponent();
      d.a(this);

      injector.injectExercisesSetActivity((YogaExercisesSetActivity) this);
    }
  }

  public final a lazyComponentManager() {
    // Lazily created once. The volatile read plus the second check under the lock prevent two
    // managers from being built.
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

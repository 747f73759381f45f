/*
 * Base for the exercise set screen that hooks Hilt injection into onCreate. inject runs once: it
 * fetches the component through the lazily created ActivityComponentManager, treats it as an
 * ExercisesSetActivityInjector and injects this instance as a YogaExercisesSetActivity. The
 * manager is created at most once, even with concurrent callers, and the view model factory is
 * wrapped so that Hilt can supply view models.
 */
package yoga.face.fitness.activities.exercisesset;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.core.exercisesset.ExercisesSetActivityInjector;

import yoga.face.fitness.activities.interstitial.InterstitialActivity;

public abstract class Hilt_YogaExercisesSetActivity extends InterstitialActivity implements GeneratedComponentManager {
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
    // Injection comes first so super.onCreate, and anything it triggers, already sees populated
    // fields.
    inject();
    super.onCreate(savedInstanceState);
  }

  /** Injects the dependencies of this activity once. */
  public void inject() {
    if (!injected) {
      // Flipping the flag first makes a second call a no-op, so fields are injected once per
      // instance.
      injected = true;
      ExercisesSetActivityInjector injector = (ExercisesSetActivityInjector) this.generatedComponent();
      UnsafeCasts.unsafeCast(this);

      // Only a YogaExercisesSetActivity passes this cast, and YogaExercisesSetActivity is the only
      // subclass in this package.
      injector.injectExercisesSetActivity((YogaExercisesSetActivity) this);
    }
  }

  public final ActivityComponentManager lazyComponentManager() {
    // The volatile field plus a recheck under componentManagerLock keeps createComponentManager to
    // a single call.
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

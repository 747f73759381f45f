/*
 * Base for the exercise page fragment that sets up Hilt injection when the fragment attaches. The
 * first attach wraps the host context in a ContextWrapper tied to this fragment and then injects
 * fields through ExercisesSetFragmentInjector. getContext and onGetLayoutInflater then return
 * wrapped contexts, so lookups and inflated views resolve through this fragment's component. The
 * component manager is created lazily once under a lock, and the injected flag keeps inject to one
 * run.
 */
package yoga.face.fitness.activities.exercisesset;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.core.exercisesset.ExercisesSetFragmentInjector;

public abstract class Hilt_YogaExercisesSetFragment extends Fragment implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_YogaExercisesSetFragment() {
    super();
  }

  public Hilt_YogaExercisesSetFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public GeneratedComponentManager<?> componentManager() {
    return lazyComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Only the first attach builds the wrapper; later attaches keep it, which is why the
      // Activity overload checks the host beforehand.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Injection follows the wrapper because the fragment component is built from the attached
      // host.
      inject();
    }
  }

  /**
   * This returns null while detached, and the wrapper (not the host context) while
   * attached.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null) {
      return null;
    }
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // An existing wrapper must belong to the same activity, so re-attaching to a different
    // activity, as a retained fragment would, fails this state check.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // When the host is an activity, Fragment's onAttach(Context) also calls onAttach(Activity), so
    // this call may find the wrapper already built and do nothing.
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context wrapped for this fragment, so they can
    // reach its component rather than only the activity's.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /** Injects the dependencies of this fragment once. */
  public void inject() {
    if (!injected) {
      // Setting the flag first makes repeated calls from either attach path harmless.
      injected = true;
      ExercisesSetFragmentInjector injector = (ExercisesSetFragmentInjector) this.generatedComponent();
      dagger.hilt.internal.UnsafeCasts.unsafeCast(this);

      // The cast holds only for YogaExercisesSetFragment instances.
      injector.injectExercisesSetFragment((YogaExercisesSetFragment) this);
    }
  }

  public final FragmentComponentManager lazyComponentManager() {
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

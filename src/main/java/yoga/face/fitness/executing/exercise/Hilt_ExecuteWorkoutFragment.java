/*
 * Base fragment that wires ExecuteWorkoutFragment into Hilt. On the first attach it wraps the host
 * context in a wrapper bound to this fragment. It then gets the component from a lazily built
 * FragmentComponentManager and injects the subclass through ExecuteWorkoutInjector. From then on,
 * getContext, inflated layouts and the default ViewModel factory all use Hilt-aware objects. The
 * subclass's injected fields are therefore filled from onAttach onward and not before.
 */
package yoga.face.fitness.executing.exercise;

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
import dagger.hilt.internal.UnsafeCasts;

import s.a.a.q.execute.ExecuteWorkoutInjector;

public abstract class Hilt_ExecuteWorkoutFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Created at most once, by lazyComponentManager. Double-checked locking works here because the
   * field is volatile: a thread that reads it as non-null also sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Null until the first attach. It stays set afterwards and is used to check that later attaches
   * come from the same activity.
   */
  private ContextWrapper componentContext;

  private boolean injected = false;

  public Hilt_ExecuteWorkoutFragment() {
  }

  public Hilt_ExecuteWorkoutFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    // This guard turns the second attach callback into a no-op, so the wrapper is built, and
    // inject runs, once per instance.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      inject();
    }
  }

  public GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null) {
      return null;
    }
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory in as the delegate, so ViewModel creation for this fragment
    // goes through Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // The cast fails unless the component implements ExecuteWorkoutInjector and this instance is
      // really an ExecuteWorkoutFragment.
      ExecuteWorkoutInjector injector = (ExecuteWorkoutInjector) generatedComponent();
      UnsafeCasts.unsafeCast(this);
      injector.injectExecuteWorkout((ExecuteWorkoutFragment) this);
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Views inflated for this fragment get a context wrapper tied to it rather than the plain host
    // inflater context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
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

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Throws if a wrapper already exists for a different activity, for example when the same
    // instance is attached again after its first activity is gone.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }
}

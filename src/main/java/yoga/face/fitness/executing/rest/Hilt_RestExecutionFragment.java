/*
 * Base fragment that connects RestExecutionFragment to Hilt. Attaching creates a fragment-bound
 * context wrapper. The first time only, it fetches the component from a FragmentComponentManager
 * built on demand and injects the subclass via RestExecutionInjector. Context lookups, layout
 * inflation and default ViewModel creation then all pass through Hilt-aware wrappers. Injected
 * fields are therefore available only from onAttach on.
 */
package yoga.face.fitness.executing.rest;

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

import s.a.a.q.rest.RestExecutionInjector;

public abstract class Hilt_RestExecutionFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Assigned once, inside the lock in lazyComponentManager. It is volatile so the unlocked read
   * there never sees a half-built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set on the first attach and never cleared. The later activity check compares against it.
   */
  private ContextWrapper componentContext;

  /**
   * Keeps inject to a single run even if inject is called again directly.
   */
  private boolean injected = false;

  public Hilt_RestExecutionFragment() {
  }

  public Hilt_RestExecutionFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    // When both attach callbacks run, the first one to get here creates the wrapper and injects,
    // and the second finds it set and does nothing.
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
    // Null while detached. While attached it is the fragment-bound wrapper, not the raw host
    // context.
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // Throws ClassCastException if the component does not implement RestExecutionInjector or
      // this is not a RestExecutionFragment.
      RestExecutionInjector injector = (RestExecutionInjector) generatedComponent();
      UnsafeCasts.unsafeCast(this);
      injector.injectRestExecution((RestExecutionFragment) this);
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
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  public final FragmentComponentManager lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null check inside the lock stops two threads that both passed the outer check
        // from each creating a manager.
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
    // Fails when an existing wrapper belongs to another activity. A fresh instance (wrapper null)
    // always passes.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }
}

/*
 * Hilt base for the SharingFinishedFragment dialog. Attaching wraps the host context in a
 * fragment-bound wrapper and, once, injects the subclass through SharingFinishedFragmentInjector.
 * The component comes from a FragmentComponentManager built on first use. After that, getContext,
 * inflation and the default ViewModel factory go through Hilt wrappers. That factory is what
 * SharingFinishedFragment's view model lazy falls back to.
 */
package yoga.face.fitness.executing.sharing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.sharing.inject.SharingFinishedFragmentInjector;

public abstract class Hilt_SharingFinishedFragment extends DialogFragment implements GeneratedComponentManager {
  /**
   * Built on demand by lazyComponentManager under componentManagerLock. Being volatile lets later
   * reads skip the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Null before the first attach. Once set, it is kept and used to reject an attach from a
   * different activity.
   */
  private ContextWrapper componentContext;

  private boolean injected = false;

  private void initializeComponentContext() {
    // Either attach override can get here first. This check makes the other one skip wrapper
    // creation and injection.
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
    // Returns null while detached, else the wrapper created in onAttach.
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass default so that the fragment's ViewModels are created through Hilt's
    // factory, with the original as delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // Requires the component to implement SharingFinishedFragmentInjector and this to be a
      // SharingFinishedFragment, otherwise the cast throws.
      SharingFinishedFragmentInjector injector = (SharingFinishedFragmentInjector) generatedComponent();
      UnsafeCasts.unsafeCast(this);
      injector.inject((SharingFinishedFragment) this);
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
    // Inflation runs against a wrapper bound to this fragment, so inflated views resolve the
    // fragment-level context rather than the raw host one.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  public final FragmentComponentManager lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Re-checked under the lock so concurrent first callers create only one manager.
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
    // Throws when an existing wrapper's activity differs from the new one. A never-attached
    // instance passes because the wrapper is still null.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }
}

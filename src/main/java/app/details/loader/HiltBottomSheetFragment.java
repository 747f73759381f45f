/*
 * Base for a bottom-sheet dialog fragment backed by a lazily built component manager. Each
 * onAttach wraps the host context once and then calls inject. getContext and the layout inflater
 * hand out l_2-based contexts, and the ViewModel factory is built through HiltViewModelFactory
 * around the superclass factory.
 */
package app.details.loader;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.generated.GeneratedComponent;
import viewmodel.HiltViewModelFactory;

import dagger.hilt.android.internal.managers.j_2;
import dagger.hilt.android.internal.managers.l_2;

import preconditions.Preconditions;

import yoga.face.fitness.executing.details.ExecutingDetailsFragment;

public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment
    implements GeneratedComponent {
  /**
   * Built once from the host context on the first attach and kept afterwards, so a later attach to
   * another activity is rejected.
   */
  private ContextWrapper componentContext;
  private final Object componentManagerLock = new Object();
  private volatile j_2 componentManager;
  /**
   * Set alongside componentContext; while it is false, getContext returns null whenever the
   * superclass has no context.
   */
  private boolean disableGetContextFix;
  private boolean injected = false;

  public GeneratedComponent componentManager() {
    return getComponentManager();
  }

  public j_2 createComponentManager() {
    return new j_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactory.createFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new l_2(super.getContext(), this);
      disableGetContextFix = com.bumptech.glide.d_2.J(super.getContext());
    }
  }

  /**
   * Guarded by injected, so repeated onAttach calls run the body at most once.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      FragmentComponent component = (FragmentComponent) generatedComponent();
      ExecutingDetailsFragment fragment = (ExecutingDetailsFragment) this;
      component.getClass();
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    // Each call clones the inflater into a new l_2 built from the original inflater and this
    // fragment; the result is not cached.
    return layoutInflater.cloneInContext(new l_2(layoutInflater, this));
  }

  /**
   * Double-checked locking: the volatile field permits the unlocked first read, and the recheck
   * under the lock stops two threads from both creating a manager.
   */
  public final j_2 getComponentManager() {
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
    // Passes on the first attach, when componentContext is still null; afterwards it fails unless
    // j_2.b of the stored context is this activity.
    Preconditions.checkState(
        contextWrapper == null
            || dagger.hilt.android.internal.managers.j_2.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}

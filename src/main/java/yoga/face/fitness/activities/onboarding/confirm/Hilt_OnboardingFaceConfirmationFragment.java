/*
 * Attaches Hilt dependency injection to an onboarding fragment. On the first attach,
 * initializeComponentContext wraps the host context with FragmentComponentManager and calls
 * inject. Inject builds the component through lazyComponentManager and hands this fragment to
 * FaceConfirmationVisitor.visit. After that, getContext, the layout inflater and the default view
 * model factory all expose the component-aware wrapper.
 */
package yoga.face.fitness.activities.onboarding.confirm;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.onboarding.confirm.FaceConfirmationVisitor;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OnboardingFaceConfirmationFragment extends Fragment
    implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject run once per instance, even when both onAttach overloads reach
   * initializeComponentContext.
   */
  private boolean injected = false;

  public Hilt_OnboardingFaceConfirmationFragment() {
  }

  private void initializeComponentContext() {
    // A second attach call finds the wrapper already set, so no new wrapper is made and no second
    // injection happens.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  public GeneratedComponentManager<Object> componentManager() {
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
    // Null before attach; afterwards the wrapper replaces the raw host context.
    if (super.getContext() == null) {
      return null;
    }
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((FaceConfirmationVisitor) generatedComponent()).visit(UnsafeCasts.<OnboardingFaceConfirmationFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException if a wrapper from an earlier attach belongs to a different
    // activity, for example when a retained instance is attached to a new one.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(cloneInContext, this));
  }

  public final FragmentComponentManager lazyComponentManager() {
    // Double-checked locking: the volatile read skips the lock once the field is set, and the lock
    // makes racing first calls share one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Passes the layout id to Fragment, which inflates it as the default view.
   */
  public Hilt_OnboardingFaceConfirmationFragment(int contentLayoutId) {
    super(contentLayoutId);
  }
}

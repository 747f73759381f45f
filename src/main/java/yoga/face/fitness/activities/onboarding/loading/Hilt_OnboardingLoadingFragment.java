/*
 * Connects the onboarding loading fragment to a dependency-injection component. On first attach it
 * wraps the host context, builds the fragment component through a lazily created
 * FragmentComponentManager, and has that component inject the concrete OnboardingLoadingFragment.
 * The wrapper is then returned from getContext and used for layout inflation, and the default
 * view-model factory is routed through the same component. The wrapper and the injected flag are
 * kept per instance, so attaching the same instance to a different activity fails the state check.
 */
package yoga.face.fitness.activities.onboarding.loading;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.onboarding.loading.OnboardingLoadingInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OnboardingLoadingFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Volatile so that a manager published inside the locked block of fragmentComponentManager is
   * seen fully built by threads that skip the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so the component injects this instance at most once, even though both onAttach
   * overloads can reach it.
   */
  private boolean injected = false;

  /**
   * Passes the layout id to Fragment so that its default onCreateView inflates that layout.
   */
  public Hilt_OnboardingLoadingFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public Hilt_OnboardingLoadingFragment() {
  }

  public GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  /**
   * A wrapper context around the activity's context that knows about the component manager.
   */
  private ContextWrapper componentContext;

  @Override
  public Context getContext() {
    if (super.getContext() == null) {
      return null;
    }
    // Null while detached. While attached it returns the component-aware wrapper, not the host's
    // raw context.
    return componentContext;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // When the host is an Activity, super.onAttach(context) already calls the Activity overload,
    // which builds the wrapper, so this call then does nothing.
    initializeComponentContext();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // The first attach passes because no wrapper exists yet. A later attach must resolve to the
    // same activity the wrapper was built on.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }

  // Wraps the host context once and injects this fragment.
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so a re-entrant call cannot inject twice.
      injected = true;
      // Both casts throw ClassCastException unless the component implements
      // OnboardingLoadingInjector and this object is an OnboardingLoadingFragment.
      OnboardingLoadingInjector injector = (OnboardingLoadingInjector) generatedComponent();
      UnsafeCasts.unsafeCast(this);
      injector.inject((OnboardingLoadingFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Inflates views with a context wrapped for this fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  /** Creates the component manager once and reuses it afterwards. */
  public final FragmentComponentManager fragmentComponentManager() {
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the fragment and the framework default factory to DefaultViewModelFactories. The
    // returned factory is used whenever a view model is requested here without an explicit
    // factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

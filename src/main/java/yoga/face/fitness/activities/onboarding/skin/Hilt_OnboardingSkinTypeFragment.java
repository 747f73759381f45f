/*
 * Connects a fragment to Hilt: on attach, the host context is wrapped by FragmentComponentManager,
 * and the generated component, cast to OnboardingSkinTypeInjector, injects the concrete
 * OnboardingSkinTypeFragment. componentManager builds that manager lazily under a lock, and both
 * generatedComponent and inject go through it. getContext, the layout inflater and the default
 * ViewModel factory go through Hilt wrappers, so views and view models made for this fragment see
 * the same component. Both onAttach overloads end in initializeComponentContext.
 */
package yoga.face.fitness.activities.onboarding.skin;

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

import app.onboarding.skin.OnboardingSkinTypeInjector;

public abstract class Hilt_OnboardingSkinTypeFragment extends Fragment implements GeneratedComponentManager {
    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_OnboardingSkinTypeFragment() {
        super();
    }

    private void initializeComponentContext() {
        // Reads the raw Fragment context, because the overridden getContext would still return the
        // null wrapper at this point.
        Context baseContext = super.getContext();
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
            inject();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer test keeps later calls lock-free, and the inner one
        // stops two racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Returns null while detached, and the same wrapper while attached.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        // After the framework sets the host but before initializeComponentContext runs,
        // super.getContext is non-null while componentContext is still null, so this returns null
        // in that window too.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the injector runs, so repeated calls do nothing. The casts
            // throw ClassCastException if the component lacks OnboardingSkinTypeInjector or if
            // this object is not an OnboardingSkinTypeFragment.
            injected = true;
            OnboardingSkinTypeInjector injector = (OnboardingSkinTypeInjector) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            injector.inject((OnboardingSkinTypeFragment) this);
        }
    }

    public Hilt_OnboardingSkinTypeFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when the fragment reattaches to another activity, because
        // componentContext is never rebuilt and still points at the first host.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }
}

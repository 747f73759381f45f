package yoga.face.fitness.activities.onboarding;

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

/**
 * Base class for the fragment. It builds its component manager lazily, wraps the context and
 * layout inflater, and runs injection when the fragment is attached.
 */
public abstract class Hilt_OnboardingWelcomeFragment extends Fragment implements GeneratedComponentManager {
    public Hilt_OnboardingWelcomeFragment() {
    }

    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected;
    private final Object componentManagerLock = new Object();
    /**
     * Volatile so that the unlocked read in componentManagerInternal sees a fully built manager
     * and never a half-made one.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public Hilt_OnboardingWelcomeFragment(int contentLayoutId) {
        super(contentLayoutId);
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return componentManagerInternal();
    }

    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    /**
     * Creates the component manager once, using double-checked locking.
     */
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerInternal() {
        // Fast path: once the manager exists, no lock is taken.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again under the lock because another thread may have created the manager
                // while this one waited.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Wraps the base context on first use and reads whether the getContext() fix is disabled.
     */
    private void initializeComponentContext() {
        // Only the first call wraps the context. Later attaches keep the same wrapper, which the
        // activity check in onAttach(Activity) relies on.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Hilt 2.38.1 has no switch to disable the getContext() fix, so the fix stays on.
            disableGetContextFix = false;
        }
    }

    /**
     * If the base context is null and the wrapper was never made, the flag is still false, so this
     * returns null.
     */
    @Override
    public Context getContext() {
        // While detached, return null unless the fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around the wrapper so that views it inflates receive the wrapped
        // context rather than the bare one.
        return baseLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }


    // Runs at most once per instance.
    public void inject() {
        if (!injected) {
            // The flag is set before the component is fetched, so a reentrant or repeated attach
            // does nothing more.
            injected = true;
            app.onboarding.WelcomeFragmentVisitor component = ((app.onboarding.WelcomeFragmentVisitor) generatedComponent());
            OnboardingWelcomeFragment fragment = ((OnboardingWelcomeFragment) this);
            component.visit(fragment);
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is wrapped before inject, so the component lookup has the wrapper available.
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // This must run before initializeComponentContext, because afterwards the wrapper is never
        // null. It fails when a retained fragment is reattached to a different activity.
        Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}

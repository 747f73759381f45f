/*
 * Injects the subscription fragment through Hilt once it is attached, and routes its Context and
 * layout inflation through wrappers tied to the fragment's component. The first onAttach builds
 * the component context from the host context and then calls inject, which runs once per instance.
 * While the fragment is attached, getContext returns that wrapper instead of the raw host context.
 * The component manager is built lazily under double-checked locking. The Activity overload of
 * onAttach also checks that a later attach comes from the same activity, so a fragment moved to
 * another activity fails.
 */
package yoga.face.fitness.activities.subscription.def;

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
import app.subscription.di.keys.SubscriptionFragmentInjector;

public abstract class Hilt_SubscriptionFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Created on the first attach and kept afterwards. It wraps the host context so code that asks
     * this fragment for a Context gets one linked to the fragment's component.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * The null check is the only guard, so only the first attach builds the wrapper and triggers
     * injection. Later attaches reuse the wrapper and skip both steps.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    public GeneratedComponentManager componentManager() {
        return getOrCreateComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    /**
     * The superclass context decides attachment: when it is null the fragment is detached and null
     * is returned. Otherwise the component wrapper is returned rather than the host context.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((SubscriptionFragmentInjector) generatedComponent()).injectSubscriptionFragment(UnsafeCasts.<SubscriptionFragment>unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    /**
     * Wraps the inflater's context as well, so views inflated for this fragment get a context tied
     * to the fragment's component and not only to the activity's.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final FragmentComponentManager getOrCreateComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public Hilt_SubscriptionFragment() {
    }

    /**
     * Passes the layout id to Fragment, which inflates it as the fragment's view.
     */
    public Hilt_SubscriptionFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        boolean isSameActivity = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper left from an earlier attach must point at the activity now passed in. A
        // different activity makes checkState fail with the message below.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            isSameActivity = false;
        }
        Preconditions.checkState(isSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }
}

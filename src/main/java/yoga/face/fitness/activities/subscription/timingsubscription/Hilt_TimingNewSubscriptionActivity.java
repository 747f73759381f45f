/*
 * Hilt injection for the timed subscription activity. onCreate injects once before super.onCreate,
 * so dependencies exist while the superclass sets up. The activity's component is reached through
 * an ActivityComponentManager that is created lazily under double-checked locking. The default
 * ViewModel factory is wrapped so Hilt can supply this activity's view models.
 */
package yoga.face.fitness.activities.subscription.timingsubscription;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import app.timing.di.keys.TimingSubscriptionInjector;

import yoga.face.fitness.activities.subscription.EventSubscriptionActivity;

public abstract class Hilt_TimingNewSubscriptionActivity extends EventSubscriptionActivity implements GeneratedComponentManager {
    /**
     * Volatile so that the double-checked read sees a fully built manager created by another
     * thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public GeneratedComponentManager componentManager() {
        return getOrCreateComponentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Guarded by the flag, so injection happens once per instance even if onCreate runs again. The
     * cast assumes the instance is a TimingNewSubscriptionActivity.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((TimingSubscriptionInjector) generatedComponent()).injectTimingSubscription(UnsafeCasts.<TimingNewSubscriptionActivity>unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        // Must run before super.onCreate so anything the superclass triggers already has its
        // dependencies.
        inject();
        super.onCreate(bundle);
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from creating two
     * managers.
     */
    public final ActivityComponentManager getOrCreateComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}

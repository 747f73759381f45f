/*
 * Gives the subscription activity its Hilt injection and view model factory. The first onCreate
 * injects the activity before the superclass runs, so injected fields are set for everything that
 * follows. The Hilt component lives in an ActivityComponentManager that is built on first use, and
 * every component accessor goes through getOrCreateComponentManager. The default ViewModel factory
 * is wrapped so Hilt can build this activity's view models.
 */
package yoga.face.fitness.activities.subscription.def;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import app.subscription.di.keys.SubscriptionActivityInjector;

import yoga.face.fitness.activities.subscription.EventSubscriptionActivity;

public abstract class Hilt_SubscriptionActivity extends EventSubscriptionActivity implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked read in getOrCreateComponentManager sees a fully built manager
     * that another thread created.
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
     * Runs at most once per instance. The flag is set before the injector call, so a repeated call
     * does nothing. The cast assumes the concrete instance is a SubscriptionActivity.
     */
    public void inject() {
        if (!injected) {
            this.injected = true;
            ((SubscriptionActivityInjector) generatedComponent()).injectSubscriptionActivity(UnsafeCasts.<SubscriptionActivity>unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        // Injection comes before super.onCreate so dependencies are ready for any code the
        // superclass runs during creation.
        inject();
        super.onCreate(bundle);
    }

    /**
     * The outer null check keeps the common path free of locking. The second check inside the lock
     * stops two threads that both saw null from each creating a manager.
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

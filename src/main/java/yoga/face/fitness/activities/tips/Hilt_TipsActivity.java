/*
 * Supplies dependency injection for the tips screen. On creation it builds, once, a component
 * manager tied to this activity and asks the manager's generated component to inject the tips
 * activity. Only after that does it run the parent activity's creation. The manager is shared by
 * generatedComponent(), inject() and any other caller, and is created lazily under a lock. The
 * default view-model factory is wrapped by Hilt's activity factory, so view models requested
 * through it can receive injected constructor arguments.
 */
package yoga.face.fitness.activities.tips;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.tips.di.TipsActivityInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import yoga.face.fitness.activities.interstitial.InterstitialActivity;

public abstract class Hilt_TipsActivity extends InterstitialActivity
        implements GeneratedComponentManager {

    /**
     * Volatile so that the null check outside the lock in lazyComponentManager sees a fully built
     * manager published by another thread.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public GeneratedComponentManager<?> componentManager() {
        return lazyComponentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag makes repeated calls, such as one from a subclass and one from onCreate, inject
        // only once.
        if (!injected) {
            injected = true;
            ((TipsActivityInjector) generatedComponent()).injectTipsActivity((TipsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that injected members are set before any parent
        // creation code uses them.
        inject();
        super.onCreate(savedInstanceState);
    }

    public final ActivityComponentManager lazyComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // This second check inside the lock stops two threads that both saw null from
                // creating two managers.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}

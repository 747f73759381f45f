/*
 * Hooks PreloadingActivity into Hilt on top of AbstractPreloadingActivity. onCreate calls inject
 * first, which casts the lazily built activity component to PreloadingActivityInjector and injects
 * the concrete subclass. The default ViewModel factory is wrapped so Hilt can supply view models.
 */
package yoga.face.fitness.activities.preloading;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.preloading.PreloadingActivityInjector;
import yoga.face.fitness.feature.preloading.ui.AbstractPreloadingActivity;

public abstract class Hilt_PreloadingActivity extends AbstractPreloadingActivity implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_PreloadingActivity() {
        super();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking with the volatile field gives at most one
        // ActivityComponentManager per activity, even when threads race.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag makes injection run once; the downcast fails with ClassCastException unless
        // this is a PreloadingActivity.
        if (!injected) {
            injected = true;
            PreloadingActivityInjector injector = (PreloadingActivityInjector) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            injector.inject((PreloadingActivity) this);
        }
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injecting before super.onCreate means fields are ready for the base class's onCreate and
        // for any fragments restored there.
        inject();
        super.onCreate(savedInstanceState);
    }
}

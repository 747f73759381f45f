/*
 * Supplies MoPubOfferActivity's dependencies through a component that AdsInjector fills: inject
 * casts the generated component to AdsInjector and hands it this activity. A single
 * ActivityComponentManager is made on first request and then reused, and both generatedComponent
 * and componentManager go through getOrCreateComponentManager to reach it. View models requested
 * here get a factory that can draw on that component.
 */
package pdf.scanner.reader;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.ads.core.AdsInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for MoPubOfferActivity that builds its Hilt component lazily and injects it once, before
 * onCreate of the activity runs.
 */
public abstract class Hilt_MoPubOfferActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Only written under componentManagerLock. Volatile so the unlocked first null check sees a
     * fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public GeneratedComponentManager<?> componentManager() {
        return getOrCreateComponentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    /**
     * Wraps the default factory so view models asked for by this activity can get their
     * constructor arguments from the component.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Set before injecting, so a second call, including one made during injection, does
            // nothing.
            this.injected = true;
            ((AdsInjector) generatedComponent()).injectMoPubOfferActivity(UnsafeCasts.<MoPubOfferActivity>unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        // Injection comes before super.onCreate, so the fields are set before anything the
        // superclass onCreate starts can read them.
        inject();
        super.onCreate(bundle);
    }

    public final ActivityComponentManager getOrCreateComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Another thread may have made the manager while this one waited for the lock.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}

package yoga.face.fitness.activities.tips;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.tips.di.TipsActivityInjector;

import i.a.b.c.d.a;
import i.a.c.b;
import i.a.c.d;

import yoga.face.fitness.activities.interstitial.InterstitialActivity;

public abstract class Hilt_TipsActivity extends InterstitialActivity
        implements b {

    /**
     * Volatile so that a thread skipping the lock in lazyComponentManager sees a fully built
     * manager.
     */
    private volatile a componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public b componentManager() {
        return lazyComponentManager();
    }

    public a createComponentManager() {
        return new a(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return i.a.b.c.c.a.a(this);
    }

    public void inject() {
        // The flag makes injection happen at most once per instance, even if inject() is called
        // again.
        if (!injected) {
            injected = true;
            ((TipsActivityInjector) generatedComponent()).injectTipsActivity((TipsActivity) d.a(this));
        }
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so injected members are set before the superclass's
        // creation code runs.
        inject();
        super.onCreate(savedInstanceState);
    }

    public final a lazyComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again under the lock so that racing threads create only one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}

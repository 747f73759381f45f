/*
 * Gives the language screen its dependency injection: a component manager is created lazily, once
 * per activity, and inject() uses the component it produces to fill the members of
 * LanguageActivity. onCreate injects before handing over to the superclass. The default view-model
 * factory is wrapped so that view models created for this activity can receive injected
 * constructor arguments.
 */
package yoga.face.fitness.activities.language;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.core.language.LanguageActivityInjector;

public abstract class Hilt_LanguageActivity extends AppCompatActivity implements GeneratedComponentManager {

    /**
     * Volatile so that the unlocked read in obtainComponentManager sees a manager fully built by
     * another thread.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set on the first inject() call so that later calls do nothing.
     */
    private boolean injected = false;

    public Hilt_LanguageActivity() {
    }

    public Hilt_LanguageActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        return obtainComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return obtainComponentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the manager exists, and the
     * inner test stops two racing threads from each creating one.
     */
    public final ActivityComponentManager obtainComponentManager() {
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
        // LanguageActivity's view model is built through this factory via
        // ViewModelFactoryProvider. This is how a view model that takes constructor arguments,
        // such as LanguageViewModel, can be created.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            LanguageActivityInjector injector = ((LanguageActivityInjector) generatedComponent());
            UnsafeCasts.unsafeCast(this);
            // The injector takes a LanguageActivity, so this class cast throws if any other
            // subclass reaches here.
            injector.injectLanguageActivity(LanguageActivity.class.cast(this));
    }
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes before super.onCreate so that injected members are already set when
        // anything started by the superclass reaches them.
        inject();
        super.onCreate(savedInstanceState);
    }
}

/*
 * Gives SubscriptionActivity its Hilt setup on top of EventSubscriptionActivity. The constructor
 * registers a context-available listener. Hilt's ActivityComponentManager is built on first use
 * and shared across threads. inject() casts the generated component to SubscriptionComponent and
 * passes it this activity, and the injected flag turns later calls into no-ops. The default
 * view-model factory is handed to Hilt's activity factory.
 */
package yoga.face.fitness.activities.subscription.winter;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import listeners.ContextAvailableListener;

import yoga.face.fitness.activities.subscription.EventSubscriptionActivity;

/**
 * Base for SubscriptionActivity: it creates the component manager lazily and injects the analytics
 * tracker and billing repository fields.
 */
public abstract class Hilt_SubscriptionActivity extends EventSubscriptionActivity implements GeneratedComponentManager {
    /**
     * Volatile, so a thread that passes the unlocked null check in componentManagerInternal sees a
     * fully built manager written by another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * This flag is set before the component call, so if injection throws, later inject() calls
     * still skip it.
     */
    private boolean injected = false;

    public Hilt_SubscriptionActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // It is added in the constructor so the listener is in place before the activity receives
        // its context.
        addOnContextAvailableListener(new ContextAvailableListener(this, 7));
    }

    private void initSavedStateHandleHolder() {
        // Hilt 2.38.1 keeps no saved-state holder on the activity, so there is nothing to set.
    }

    public GeneratedComponentManager<?> componentManager() {
        return componentManagerInternal();
    }

    /**
     * This method is not final, so a subclass may supply another manager. componentManagerInternal
     * calls it only while no manager is stored yet.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the factory from super to Hilt's activity factory, so view models requested from
        // this activity go through Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. Subclasses must call super.onCreate.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Double-checked locking. The outer check skips the lock once a manager exists. The inner
     * check stops a second manager from being built when two threads both saw null.
     */
    public final ActivityComponentManager componentManagerInternal() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the generated component does not implement
            // SubscriptionComponent.
            SubscriptionComponent component = (SubscriptionComponent) generatedComponent();
            // Succeeds only when the runtime object is a SubscriptionActivity. Any other subclass
            // throws here.
            SubscriptionActivity activityT = (SubscriptionActivity) this;
            // The component sets both fields, the analytics tracker and the billing repository.
            component.injectSubscriptionActivity(activityT);
        }
    }
}

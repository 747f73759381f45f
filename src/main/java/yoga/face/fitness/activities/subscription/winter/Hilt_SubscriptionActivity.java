package yoga.face.fitness.activities.subscription.winter;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.k_2;

import app.base.AppComponent;
import app.base.AppComponentImpl;

import listeners.ContextAvailableListener;

import app.analytics.AnalyticsTracker;
import app.analytics.BillingManager;

import yoga.face.fitness.activities.subscription.EventSubscriptionActivity;

/**
 * Base for SubscriptionActivity: it creates the component manager lazily and injects the analytics
 * tracker and billing manager fields.
 */
public abstract class Hilt_SubscriptionActivity extends EventSubscriptionActivity implements q9.b {
    private volatile dagger.hilt.android.internal.managers.b componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private k_2 savedStateHandleHolder;

    public Hilt_SubscriptionActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered from the constructor so the listener is in place before the context is
        // attached, which happens before onCreate.
        addOnContextAvailableListener(new ContextAvailableListener(this, 7));
    }

    private void initSavedStateHandleHolder() {
        // When the Application does not implement q9.b, the holder stays null and onDestroy skips
        // clearing it.
        if (getApplication() instanceof q9.b) {
            savedStateHandleHolder = componentManagerInternal().b();
            if (savedStateHandleHolder.a()) {
                // Filled only when the check above passes. onDestroy sets the same field back to
                // null.
                savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    public q9.b componentManager() {
        return componentManagerInternal();
    }

    public dagger.hilt.android.internal.managers.b createComponentManager() {
        return new dagger.hilt.android.internal.managers.b(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory from super rather than replacing it.
        return o9.c_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. Subclasses must call super.onCreate, or the holder is never
        // set.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            // Drops the reference taken in onCreate so it does not outlive the activity.
            savedStateHandleHolder.a = null;
        }
    }

    public final dagger.hilt.android.internal.managers.b componentManagerInternal() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, and the second check stops two threads from each creating one.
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
        // Later calls do nothing. The flag is a plain field with no lock.
        if (!injected) {
            injected = true;
            SubscriptionComponent component = (SubscriptionComponent) generatedComponent();
            // Throws ClassCastException if this base is extended by anything other than
            // SubscriptionActivity.
            SubscriptionActivity activityT = (SubscriptionActivity) this;
            AppComponentImpl singletonModule = ((AppComponent) component).singletonModule;
            // Both fields are read from providers on the app-level component that the subscription
            // component holds.
            activityT.eventController = (AnalyticsTracker) singletonModule.analyticsTrackerProvider.get();
            activityT.payrollModule = (BillingManager) singletonModule.billingManagerProvider.get();
        }
    }
}

/*
 * Hooks AppRatingActivity into Hilt. onCreate injects before calling AppCompatActivity.onCreate,
 * using the activity component that componentManager builds lazily under a lock and that
 * generatedComponent exposes. The default ViewModel factory is wrapped so Hilt can supply view
 * models.
 */
package yoga.face.fitness.activities.rating;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.rating.AppRatingInjector;

public abstract class Hilt_AppRatingActivity extends AppCompatActivity implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_AppRatingActivity() {
        super();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            // The lock and the second null check stop two threads from each creating an
            // ActivityComponentManager.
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
        // A one-shot guard; the downcast throws ClassCastException unless this object is an
        // AppRatingActivity.
        if (!injected) {
            injected = true;
            AppRatingInjector injector = (AppRatingInjector) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            injector.inject((AppRatingActivity) this);
        }
    }

    public Hilt_AppRatingActivity(int contentLayoutId) {
        // Lets a subclass pass a layout to AppCompatActivity; injection still happens in onCreate.
        super(contentLayoutId);
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Must come before super.onCreate so injected fields exist when the superclass restores
        // state and fragments.
        inject();
        super.onCreate(savedInstanceState);
    }
}

/*
 * Gives DoneTaskActivity its Hilt setup: a lazily created component manager, member injection
 * performed once at the start of onCreate, and a default view model factory that wraps the
 * platform one with Hilt's. generatedComponent and inject reach the component through
 * getComponentManager.
 */
package yoga.face.fitness.executing.done;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.training.execution.done.DoneTaskInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DoneTaskActivity extends AppCompatActivity implements GeneratedComponentManager {
    // Lazily initialized.
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    // Used for checking if the activity has been injected.
    private boolean injected = false;

    public Hilt_DoneTaskActivity() {
        super();
    }

    public Hilt_DoneTaskActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Provides the component manager of this activity.
     */
    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The injected flag makes repeated calls do nothing; the cast means this base works only for
     * DoneTaskActivity and throws ClassCastException for any other subclass.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            final DoneTaskInjector doneTaskInjector = (DoneTaskInjector)generatedComponent();
            UnsafeCasts.unsafeCast(this);
            doneTaskInjector.inject((DoneTaskActivity)this);
        }
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so injected fields are already set when the
        // framework's creation work runs and when the subclass's onCreate continues.
        inject();
        super.onCreate(savedInstanceState);
    }

    /**
     * Double-checked locking on the volatile field creates a single manager even if several
     * threads ask at once.
     */
    public final ActivityComponentManager getComponentManager() {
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
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

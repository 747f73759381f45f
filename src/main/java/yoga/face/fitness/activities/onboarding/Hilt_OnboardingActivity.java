/*
 * Base activity that wires dependency injection: both constructors register a context-available
 * listener, the component manager is created on first demand and reused afterwards, and inject
 * hands the activity to the generated component's visit method at most once per instance. Concrete
 * subclasses must be OnboardingActivity, because inject casts this to that type and would throw
 * ClassCastException otherwise.
 */
package yoga.face.fitness.activities.onboarding;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import listeners.ContextAvailableListener;

import app.onboarding.ActivityVisitor;

/**
 * Base activity that builds its component manager lazily and is injected once its context is
 * available.
 */
public abstract class Hilt_OnboardingActivity extends AppCompatActivity implements GeneratedComponentManager {

	/**
	 * Volatile so that a manager created under the lock is seen fully built by threads that read
	 * it without locking.
	 */
	private volatile ActivityComponentManager componentManager;
	private final Object componentManagerLock = new Object();
	private boolean injected = false;

	public Hilt_OnboardingActivity() {
		_initHiltInternal();
	}

	public Hilt_OnboardingActivity(final int contentLayoutId) {
		super(contentLayoutId);
		_initHiltInternal();
	}

	private void _initHiltInternal() {
		this.addOnContextAvailableListener(new ContextAvailableListener(this, 4));
	}

	public GeneratedComponentManager componentManager() {
		return activityComponentManager();
	}

	/**
	 * Overridable hook that activityComponentManager calls at most once per activity, so an
	 * override decides which manager every later caller shares.
	 */
	public ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}

	@Override
	public final Object generatedComponent() {
		return activityComponentManager().generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public void inject() {
		if (!injected) {
			injected = true;
			// the component has no members to inject into this activity
			ActivityVisitor component = (ActivityVisitor) generatedComponent();
			OnboardingActivity activity = (OnboardingActivity) this;
			component.visit(activity);
		}
	}

	@CallSuper
	@Override
	public void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
	}

	public final ActivityComponentManager activityComponentManager() {
		// The unlocked check skips synchronization once the manager exists, and the second check
		// inside the lock stops two racing threads from each calling createComponentManager.
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}
}

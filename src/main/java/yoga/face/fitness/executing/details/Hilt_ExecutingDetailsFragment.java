package yoga.face.fitness.executing.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.training.execution.details.ExecutingDetailsInjector;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Sets up the wrapped component context and injects the fragment once, on the first onAttach.
 */
public abstract class Hilt_ExecutingDetailsFragment extends BottomSheetDialogFragment implements
        GeneratedComponentManager {

    // Lazily initialized.
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    // This is set in initializeComponentContext and never modified.
    private ContextWrapper componentContext;

    // Used for checking if the Fragment has been injected.
    private boolean injected = false;

    /*
     * Wraps the Context provided to the Fragment during onAttach and injects the Fragment
     * the first time it is called.
     */
    private void initializeComponentContext() {
        // Runs only on the first attach. Later attaches keep the first wrapper and do not inject
        // again.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * This is null until onAttach has run, because it returns the wrapper and never the super
     * context.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        return componentContext;
    }

    public void inject() {
        // The flag is set before the cast and the inject call. If either throws, later calls will
        // not retry.
        if (!injected) {
            injected = true;
            final ExecutingDetailsInjector executingDetailsInjector = (ExecutingDetailsInjector) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            executingDetailsInjector.inject((ExecutingDetailsFragment) this);
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater is built from the context that createContextWrapper returns, so
        // views inflated by this fragment use that context instead of the one behind the super
        // inflater.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater,
                this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = this.componentContext;
        // The check passes on the first attach, while the wrapper is still null. After that it
        // passes only if findActivity of the existing wrapper is this same activity instance.
        boolean checkCondition = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(checkCondition, "onAttach called multiple times with different Context!" + " Hilt Fragments should not be retained.");
        initializeComponentContext();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once it
        // is set, and the second check inside the lock ensures createComponentManager runs only
        // once.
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Adds Hilt injection to a bottom sheet dialog fragment: attaching wraps the host context with
 * FragmentComponentManager, and the generated component, cast to PreloadingBottomSheetInjector,
 * injects the concrete PreloadingBottomSheetFragment. The component manager is created lazily
 * under a lock and reached through generatedComponent. getContext, the inflater and the default
 * ViewModel factory pass through Hilt wrappers so the sheet's views and view models resolve the
 * same component. Both onAttach overloads end in initializeComponentContext.
 */
package yoga.face.fitness.activities.preloading;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.preloading.PreloadingBottomSheetInjector;

public abstract class Hilt_PreloadingBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_PreloadingBottomSheetFragment() {
        super();
    }

    private void initializeComponentContext() {
        // Uses the raw Fragment context, since getContext here would still hand back the unset
        // wrapper.
        Context baseContext = super.getContext();
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
            inject();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // The outer null test skips the lock once the manager exists; the inner test inside the
        // lock stops a second thread from building another.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Returns null while detached, and the same wrapper while attached.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        // A call made during super.onAttach, before the wrapper exists, gets null here even though
        // a host is attached.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Set before the injector call, so repeated calls do nothing; the casts throw
        // ClassCastException if the component lacks PreloadingBottomSheetInjector or this is not a
        // PreloadingBottomSheetFragment.
        if (!injected) {
            injected = true;
            PreloadingBottomSheetInjector injector = (PreloadingBottomSheetInjector) generatedComponent();
            UnsafeCasts.unsafeCast(this);
            injector.inject((PreloadingBottomSheetFragment) this);
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater from the superclass so views inflated in the sheet get a context that
        // can resolve this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if the sheet is attached again to a different activity,
        // because componentContext still refers to the first one.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }
}

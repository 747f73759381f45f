/*
 * Lazily creates a fragment's view binding from its view and keeps it only while that view lives.
 * At construction it registers on the fragment's lifecycle and waits for the fragment's onCreate.
 * From then on it watches each new view lifecycle and clears the cached binding when that view is
 * destroyed. getValue returns the cached binding or builds one with the supplied factory from the
 * current view. The first access after a view is recreated therefore gets a binding for the new
 * view, not the old one.
 */
package yoga.face.fitness.base.util;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function1;

public final class FragmentViewBindingDelegate {
    /**
     * Null until first access and again after each view destruction; it is written by the
     * lifecycle callbacks and by getValue.
     */
    public ViewBinding binding;
    public final Fragment fragment;
    /**
     * Takes the fragment's root view and returns the binding for it; it runs once per view unless
     * the cache has been cleared.
     */
    public final Function1 viewBindingFactory;

    public FragmentViewBindingDelegate(Fragment fragment, Function1 viewBindingFactory) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewBindingFactory, "viewBindingFactory");

        this.fragment = fragment;
        this.viewBindingFactory = viewBindingFactory;
        fragment.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "owner");
                // Observing with the fragment as owner keeps this watch active for the fragment's
                // whole lifetime, across every view it creates.
                FragmentViewBindingDelegate.this.getFragment().getViewLifecycleOwnerLiveData().observe(FragmentViewBindingDelegate.this.getFragment(), new Observer<LifecycleOwner>() {
                    @Override
                    public final void onChanged(LifecycleOwner viewLifecycleOwner) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                        // Drop the cached binding once the fragment's view is destroyed
                        viewLifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                            @Override
                            public void onDestroy(LifecycleOwner owner) {
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "owner");
                                FragmentViewBindingDelegate.this.binding = null;
                            }
                        });
                    }
                });
            }
        });
    }

    public final Fragment getFragment() {
        return this.fragment;
    }

    public ViewBinding getValue(Fragment thisRef, KProperty property) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
        ViewBinding viewBinding = this.binding;
        if (viewBinding != null) {
            return viewBinding;
        }
        // getViewLifecycleOwner throws if the fragment has no view at this point, so a binding can
        // only be built between view creation and view destruction.
        LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "fragment.viewLifecycleOwner");
        Lifecycle lifecycle = viewLifecycleOwner.getLifecycle();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lifecycle, "fragment.viewLifecycleOwner.lifecycle");
        // isAtLeast(INITIALIZED) is false only for DESTROYED, so this rejects access through a
        // view lifecycle that has already ended.
        if (!lifecycle.getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw new IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.");
        }
        Function1 factory = this.viewBindingFactory;
        View requireView = thisRef.requireView();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireView, "thisRef.requireView()");
        ViewBinding newBinding = (ViewBinding) factory.invoke(requireView);
        // Caching here lets later accesses during the same view skip the factory.
        this.binding = newBinding;
        return newBinding;
    }
}

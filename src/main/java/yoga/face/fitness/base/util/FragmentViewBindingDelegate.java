package yoga.face.fitness.base.util;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import l.d0.f_2;
import l.z.c.l_2;

/**
 * Caches one binding per fragment view. The cache is cleared when that view is destroyed, so a
 * recreated view gets a new binding instead of one pointing at old views.
 */
public final class FragmentViewBindingDelegate {
    public ViewBinding binding;
    public final Fragment fragment;
    public final l_2 viewBindingFactory;

    public FragmentViewBindingDelegate(Fragment fragment, l_2 viewBindingFactory) {
        l.z.d.l_2.f(fragment, "fragment");
        l.z.d.l_2.f(viewBindingFactory, "viewBindingFactory");

        this.fragment = fragment;
        this.viewBindingFactory = viewBindingFactory;
        // Registered in the constructor so the view lifecycle observation starts at the fragment's
        // onCreate, scoped to the fragment itself.
        fragment.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {
                l.z.d.l_2.f(owner, "owner");
                FragmentViewBindingDelegate.this.getFragment().getViewLifecycleOwnerLiveData().observe(FragmentViewBindingDelegate.this.getFragment(), new Observer<LifecycleOwner>() {
                    @Override
                    public final void onChanged(LifecycleOwner viewLifecycleOwner) {
                        l.z.d.l_2.e(viewLifecycleOwner, "viewLifecycleOwner");
                        // Drop the cached binding once the fragment's view is destroyed
                        viewLifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                            @Override
                            public void onDestroy(LifecycleOwner owner) {
                                l.z.d.l_2.f(owner, "owner");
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

    public ViewBinding getValue(Fragment thisRef, f_2 property) {
        l.z.d.l_2.f(thisRef, "thisRef");
        l.z.d.l_2.f(property, "property");
        // A cached binding is returned without checking the lifecycle again.
        ViewBinding viewBinding = this.binding;
        if (viewBinding != null) {
            return viewBinding;
        }
        LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
        l.z.d.l_2.e(viewLifecycleOwner, "fragment.viewLifecycleOwner");
        Lifecycle lifecycle = viewLifecycleOwner.getLifecycle();
        l.z.d.l_2.e(lifecycle, "fragment.viewLifecycleOwner.lifecycle");
        // INITIALIZED is the lowest state above DESTROYED, so this rejects only a destroyed view
        // lifecycle.
        if (!lifecycle.getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw new IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.");
        }
        l_2 factory = this.viewBindingFactory;
        View requireView = thisRef.requireView();
        l.z.d.l_2.e(requireView, "thisRef.requireView()");
        // The factory is given the root view of thisRef, which is expected to be the same fragment
        // this delegate observes.
        ViewBinding newBinding = (ViewBinding) factory.invoke(requireView);
        this.binding = newBinding;
        return newBinding;
    }
}

package yoga.face.fitness.base.util;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import l.d0.f_2;
import l.z.d.l_2;

/**
 * Holds a value the caller supplies through setValue and clears it when the fragment's view is
 * destroyed; it never creates the value itself.
 */
public final class ViewLifecycleDelegate implements LifecycleObserver {
    Object binding;
    public final Fragment fragment;

    public ViewLifecycleDelegate(final Fragment fragment) {
        this.fragment = fragment;
        fragment.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {
                l_2.f(owner, "owner");
                fragment.getViewLifecycleOwnerLiveData().observe(fragment, new Observer<LifecycleOwner>() {
                    @Override
                    public void onChanged(LifecycleOwner viewLifecycleOwner) {
                        l_2.e(viewLifecycleOwner, "viewLifecycleOwner");
                        viewLifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                            @Override
                            public void onDestroy(LifecycleOwner owner) {
                                l_2.f(owner, "owner");
                                // After this, reads return null until setValue is called for the
                                // new view.
                                ViewLifecycleDelegate.this.binding = null;
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * These Object overloads cast thisRef to Fragment; any other receiver type throws
     * ClassCastException.
     */
    public Object getValue(Object thisRef, f_2 property) {
        return getValue((Fragment) thisRef, property);
    }

    public void setValue(Object thisRef, f_2 property, Object value) {
        setValue((Fragment) thisRef, property, value);
    }

    public Object getValue(Fragment thisRef, f_2 property) {
        l_2.f(thisRef, "thisRef");
        l_2.f(property, "property");
        // binding is null before the first setValue and after each view destruction.
        Object value = binding;
        l_2.d(value);
        return value;
    }

    public void setValue(Fragment thisRef, f_2 property, Object value) {
        l_2.f(thisRef, "thisRef");
        l_2.f(property, "property");
        binding = value;
    }
}

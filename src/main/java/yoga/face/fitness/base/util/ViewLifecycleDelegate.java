/*
 * Holds one value per fragment view: setValue stores it, getValue returns it, and it is cleared
 * when the fragment's current view is destroyed. It uses the same lifecycle chain as the binding
 * delegate. It waits for the fragment's onCreate, then watches each new view lifecycle and nulls
 * the stored value in that lifecycle's onDestroy. Unlike that delegate, it creates nothing on
 * demand, so a value must be set for each view before it is read.
 */
package yoga.face.fitness.base.util;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class ViewLifecycleDelegate implements LifecycleObserver {
    /**
     * Package-visible and nullable; it is null before the first set and after each view
     * destruction.
     */
    Object binding;
    public final Fragment fragment;

    public ViewLifecycleDelegate(final Fragment fragment) {
        this.fragment = fragment;
        fragment.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                fragment.getViewLifecycleOwnerLiveData().observe(fragment, new Observer<LifecycleOwner>() {
                    @Override
                    public void onChanged(LifecycleOwner viewLifecycleOwner) {
                        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                        viewLifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                            @Override
                            public void onDestroy(LifecycleOwner owner) {
                                Intrinsics.checkNotNullParameter(owner, "owner");
                                ViewLifecycleDelegate.this.binding = null;
                            }
                        });
                    }
                });
            }
        });
    }

    public Object getValue(Object thisRef, KProperty property) {
        // These Object overloads cast to Fragment, so using this delegate with a non-fragment
        // owner throws ClassCastException.
        return getValue((Fragment) thisRef, property);
    }

    public void setValue(Object thisRef, KProperty property, Object value) {
        setValue((Fragment) thisRef, property, value);
    }

    public Object getValue(Fragment thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Object value = binding;
        // Throws NullPointerException when nothing has been set for the current view or the value
        // has been cleared.
        Intrinsics.checkNotNull(value);
        return value;
    }

    public void setValue(Fragment thisRef, KProperty property, Object value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        binding = value;
    }
}

/*
 * Gives a Fragment a view-binding delegate: the fragment and a factory that turns its root View
 * into a binding are null-checked and handed to a new FragmentViewBindingDelegate.
 */
package app.orientation;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import yoga.face.fitness.base.util.FragmentViewBindingDelegate;

public final class FragmentBindingKt {
    public static final <T extends ViewBinding> FragmentViewBindingDelegate viewBinding(Fragment viewBinding, Function1<? super View, ? extends T> viewBindingFactory) {
        // Both checks throw on null before any delegate is built.
        Intrinsics.checkNotNullParameter(viewBinding, "$this$viewBinding");
        Intrinsics.checkNotNullParameter(viewBindingFactory, "viewBindingFactory");
        return new FragmentViewBindingDelegate(viewBinding, viewBindingFactory);
    }
}

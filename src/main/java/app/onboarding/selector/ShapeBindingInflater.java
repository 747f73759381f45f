/*
 * Singleton two-argument function that inflates the selector row binding from a LayoutInflater and
 * a parent. ShapeSelectorDelegate passes INSTANCE as the binding factory of its adapter delegate,
 * and LayoutInflaterProvider supplies the inflater.
 */
package app.onboarding.selector;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import yoga.face.fitness.databinding.ItemOnboardingSelectorBinding;

public final class ShapeBindingInflater extends Lambda<ItemOnboardingSelectorBinding>
        implements Function2<LayoutInflater, ViewGroup, ItemOnboardingSelectorBinding> {

    public static final ShapeBindingInflater INSTANCE;

    @Override
    public final ItemOnboardingSelectorBinding invoke(LayoutInflater layoutInflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing false inflates against the parent's layout params but leaves the view detached.
        // This lets the RecyclerView add the row itself when the view holder is shown.
        ItemOnboardingSelectorBinding binding = ItemOnboardingSelectorBinding.inflate(layoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemOnboardingSelectorBi\u2026tInflater, parent, false)");
        return binding;
    }

    public ShapeBindingInflater() {
        // Arity 2 matches the two parameters of invoke.
        super(2);
    }

    static {
        ShapeBindingInflater inflater = new ShapeBindingInflater();
        INSTANCE = inflater;
    }
}

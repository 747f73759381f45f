package app.onboarding.selector;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import l.z.c.p_2;
import l.z.d.l_2;
import l.z.d.m_2;

import yoga.face.fitness.databinding.ItemOnboardingSelectorBinding;

public final class ShapeBindingInflater extends m_2<ItemOnboardingSelectorBinding>
        implements p_2<LayoutInflater, ViewGroup, ItemOnboardingSelectorBinding> {

    /**
     * Stateless. The shared instance is created once in the static block below.
     */
    public static final ShapeBindingInflater INSTANCE;

    @Override
    public final ItemOnboardingSelectorBinding invoke(LayoutInflater layoutInflater, ViewGroup parent) {
        l_2.f(layoutInflater, "layoutInflater");
        l_2.f(parent, "parent");
        // Passing false leaves attaching to the caller. The parent only supplies layout params, so
        // the view is not added twice.
        ItemOnboardingSelectorBinding binding = ItemOnboardingSelectorBinding.inflate(layoutInflater, parent, false);
        l_2.e(binding, "ItemOnboardingSelectorBi\u2026tInflater, parent, false)");
        return binding;
    }

    public ShapeBindingInflater() {
        super(2);
    }

    static {
        ShapeBindingInflater inflater = new ShapeBindingInflater();
        INSTANCE = inflater;
    }
}

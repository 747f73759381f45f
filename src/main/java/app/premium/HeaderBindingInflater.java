package app.premium;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import l.z.c.p_2;
import l.z.d.l_2;
import l.z.d.m_2;

import yoga.face.fitness.databinding.ItemMainSmallHeaderBinding;

/**
 * Inflates the small header row binding used by the locale header delegate.
 */
public final class HeaderBindingInflater extends m_2<ItemMainSmallHeaderBinding> implements p_2<LayoutInflater, ViewGroup, ItemMainSmallHeaderBinding> {
    public static final HeaderBindingInflater INSTANCE = new HeaderBindingInflater();

    public HeaderBindingInflater() {
        super(2);
    }

    @Override
    public final ItemMainSmallHeaderBinding invoke(LayoutInflater layoutInflater, ViewGroup parent) {
        l_2.f(layoutInflater, "layoutInflater");
        l_2.f(parent, "parent");
        // False keeps the row detached; parent only supplies layout params, and the list attaches
        // the view itself.
        ItemMainSmallHeaderBinding inflate = ItemMainSmallHeaderBinding.inflate(layoutInflater, parent, false);
        l_2.e(inflate, "ItemMainSmallHeaderBindi\u2026tInflater, parent, false)");
        return inflate;
    }
}

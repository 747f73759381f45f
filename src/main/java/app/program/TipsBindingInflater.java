package app.program;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import l.z.c.p_2;
import l.z.d.l_2;
import l.z.d.m_2;

import yoga.face.fitness.databinding.ItemTipsBinding;

/**
 * Inflates the tips row binding used by the tips delegate.
 */
public final class TipsBindingInflater extends m_2<ItemTipsBinding> implements p_2<LayoutInflater, ViewGroup, ItemTipsBinding> {
        public static final TipsBindingInflater INSTANCE = new TipsBindingInflater();

        public TipsBindingInflater() {
                super(2);
        }

        @Override
        public final ItemTipsBinding invoke(LayoutInflater layoutInflater, ViewGroup parent) {
                l_2.f(layoutInflater, "layoutInflater");
                l_2.f(parent, "parent");
                // False keeps the row detached; parent only supplies layout params, and the list
                // attaches the view itself.
                ItemTipsBinding inflate = ItemTipsBinding.inflate(layoutInflater, parent, false);
                l_2.e(inflate, "ItemTipsBinding.inflate(…tInflater, parent, false)");
                return inflate;
        }
}

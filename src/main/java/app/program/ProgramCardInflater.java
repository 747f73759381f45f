package app.program;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import l.z.c.p_2;
import l.z.d.l_2;
import l.z.d.m_2;

import yoga.face.fitness.databinding.ItemMainProgramCardBinding;

/**
 * Inflates a program card binding for the program day delegate.
 */
public final class ProgramCardInflater extends m_2<ItemMainProgramCardBinding> implements p_2<LayoutInflater, ViewGroup, ItemMainProgramCardBinding> {
    public static final ProgramCardInflater INSTANCE = new ProgramCardInflater();

    public ProgramCardInflater() {
        super(2);
    }

    @Override
    public final ItemMainProgramCardBinding invoke(LayoutInflater layoutInflater, ViewGroup parent) {
        l_2.f(layoutInflater, "layoutInflater");
        l_2.f(parent, "parent");
        // False keeps the card detached; parent only supplies layout params, and the list attaches
        // the view itself.
        ItemMainProgramCardBinding inflate = ItemMainProgramCardBinding.inflate(layoutInflater, parent, false);
        l_2.e(inflate, "ItemMainProgramCardBindi…tInflater, parent, false)");
        return inflate;
    }
}

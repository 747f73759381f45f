package app.program;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import l.z.c.l_2;
import l.z.d.m_2;

/**
 * LayoutInflater built from the parent's context, so cards inflate with the theme of their list.
 */
public final class ProgramInflater extends m_2<LayoutInflater> implements l_2<ViewGroup, LayoutInflater> {
    public static final ProgramInflater INSTANCE = new ProgramInflater();

    public ProgramInflater() {
        super(1);
    }

    @Override
    public final LayoutInflater invoke(ViewGroup parent) {
        l.z.d.l_2.f(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        l.z.d.l_2.e(from, "LayoutInflater.from(parent.context)");
        return from;
    }


}

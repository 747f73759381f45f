package app.premium;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import l.z.c.l_2;
import l.z.d.m_2;

/**
 * Supplies a LayoutInflater built from the parent's context, so rows inflate with the theme of the
 * list holding them.
 */
public final class ParentInflater extends m_2<LayoutInflater> implements l_2<ViewGroup, LayoutInflater> {
    public static final ParentInflater INSTANCE = new ParentInflater();

    public ParentInflater() {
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

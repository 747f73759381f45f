package app.onboarding.selector;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import l.z.c.l_2;
import l.z.d.m_2;

public final class LayoutInflaterProvider extends m_2<LayoutInflater> implements l_2<ViewGroup, LayoutInflater> {
    /**
     * Stateless, so this single instance serves every parent.
     */
    public static final LayoutInflaterProvider INSTANCE;

    @Override
    public final LayoutInflater invoke(ViewGroup parent) {
        l.z.d.l_2.f(parent, "parent");
        // The inflater comes from the parent's context, so inflated views use that context's theme
        // and resources.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        l.z.d.l_2.e(inflater, "LayoutInflater.from(parent.context)");
        return inflater;
    }

    public LayoutInflaterProvider() {
        super(1);
    }

    static {
        LayoutInflaterProvider provider = new LayoutInflaterProvider();
        INSTANCE = provider;
    }
}

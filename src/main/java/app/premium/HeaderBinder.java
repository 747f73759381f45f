package app.premium;

import com.elrono.show.repository.util.recycler.AdapterDelegateViewBindingViewHolder;

import l.t;
import l.z.c.l_2;
import l.z.d.m_2;

import yoga.face.fitness.databinding.ItemMainSmallHeaderBinding;

/**
 * Stateless; one instance registers the header text binding for every holder.
 */
public final class HeaderBinder extends m_2 implements l_2 {
    public static final HeaderBinder INSTANCE = new HeaderBinder();

    public HeaderBinder() {
        super(1);
    }

    public final void bindHeader(AdapterDelegateViewBindingViewHolder<ProgramListItem.LocaleItem, ItemMainSmallHeaderBinding> $receiver) {
        l.z.d.l_2.f($receiver, "$receiver");
        // Passes the holder, not the item, so the current item is read at bind time.
        $receiver.bind(new HeaderTextBinder($receiver));
    }

    @Override
    public Object invoke(Object obj) {
        bindHeader((AdapterDelegateViewBindingViewHolder) obj);
        return t.a;
    }
}

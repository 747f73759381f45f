/*
 * Runs once for each new header view holder and registers a bind block on it, so every later bind
 * of a LocaleItem sets the header text. The INSTANCE singleton is handed to the premium list
 * delegate as its holder initializer.
 */
package app.premium;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import yoga.face.fitness.databinding.ItemMainSmallHeaderBinding;

public final class HeaderBinder extends Lambda implements Function1 {
    public static final HeaderBinder INSTANCE = new HeaderBinder();

    public HeaderBinder() {
        super(1);
    }

    public final void bindHeader(AdapterDelegateViewBindingViewHolder<ProgramListItem.LocaleItem, ItemMainSmallHeaderBinding> $receiver) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($receiver, "$receiver");
        // A new text binder captures this holder, so each header holder gets its own bind block.
        $receiver.bind(new HeaderTextBinder($receiver));
    }

    @Override
    public Object invoke(Object obj) {
        bindHeader((AdapterDelegateViewBindingViewHolder) obj);
        return Unit.INSTANCE;
    }
}

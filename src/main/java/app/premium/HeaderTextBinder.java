/*
 * Bind block for one header view holder. On each bind it reads the holder's current LocaleItem and
 * writes the localized premium header string into the header label, with all-caps turned off so
 * the text shows with its own casing. The holder is captured once at construction and reused for
 * every later bind.
 */
package app.premium;

import yoga.face.fitness.R;
import android.widget.TextView;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import yoga.face.fitness.databinding.ItemMainSmallHeaderBinding;

public final class HeaderTextBinder extends Lambda implements Function1 {
    public final AdapterDelegateViewBindingViewHolder holder;

    public HeaderTextBinder(AdapterDelegateViewBindingViewHolder holder) {
        super(1);
        this.holder = holder;
    }

    public final void invoke(List<? extends Object> it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        TextView textView = ((ItemMainSmallHeaderBinding) this.holder.getBinding()).headerLabel;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.headerLabel");
        textView.setAllCaps(false);
        TextView textView2 = ((ItemMainSmallHeaderBinding) this.holder.getBinding()).headerLabel;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "binding.headerLabel");
        // Text comes from the bound item's locale repository, so the holder's current item must be
        // a LocaleItem or the cast throws.
        textView2.setText(((ProgramListItem.LocaleItem) this.holder.getItem()).getLocaleRepository().getString(R.string.premium_header));
    }

    @Override
    public Object invoke(Object object) {
        invoke((List) object);
        return Unit.INSTANCE;
    }
}

/*
 * Inflates the tips item layout into a view binding for the tips delegate. It uses the inflater
 * the delegate got from the parent's context.
 */
package app.program;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import yoga.face.fitness.databinding.ItemTipsBinding;

public final class TipsBindingInflater extends Lambda<ItemTipsBinding> implements Function2<LayoutInflater, ViewGroup, ItemTipsBinding> {
        public static final TipsBindingInflater INSTANCE = new TipsBindingInflater();

        public TipsBindingInflater() {
                super(2);
        }

        @Override
        public final ItemTipsBinding invoke(LayoutInflater layoutInflater, ViewGroup parent) {
                Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
                Intrinsics.checkNotNullParameter(parent, "parent");
                // The parent only supplies layout parameters; false leaves the view unattached so
                // the RecyclerView can add it itself.
                ItemTipsBinding inflate = ItemTipsBinding.inflate(layoutInflater, parent, false);
                // Kotlin null assertion on the binding, throwing if inflate returned null.
                Intrinsics.checkNotNullExpressionValue(inflate, "ItemTipsBinding.inflate(…tInflater, parent, false)");
                return inflate;
        }
}

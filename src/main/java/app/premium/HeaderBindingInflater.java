/*
 * Turns a LayoutInflater and parent into the small header item's view binding for the premium list
 * delegate. The delegate gets the inflater from its parent-inflater supplier.
 */
package app.premium;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import yoga.face.fitness.databinding.ItemMainSmallHeaderBinding;

public final class HeaderBindingInflater extends Lambda<ItemMainSmallHeaderBinding> implements Function2<LayoutInflater, ViewGroup, ItemMainSmallHeaderBinding> {
    public static final HeaderBindingInflater INSTANCE = new HeaderBindingInflater();

    public HeaderBindingInflater() {
        super(2);
    }

    @Override
    public final ItemMainSmallHeaderBinding invoke(LayoutInflater layoutInflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The parent only supplies layout parameters; false leaves the view unattached so the
        // RecyclerView can add it itself.
        ItemMainSmallHeaderBinding inflate = ItemMainSmallHeaderBinding.inflate(layoutInflater, parent, false);
        // Kotlin null assertion on the binding, throwing if inflate returned null.
        Intrinsics.checkNotNullExpressionValue(inflate, "ItemMainSmallHeaderBindi\u2026tInflater, parent, false)");
        return inflate;
    }
}

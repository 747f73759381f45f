/*
 * Inflates the program day card layout into a view binding for the program list delegate. It uses
 * the inflater the delegate took from the parent's context.
 */
package app.program;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import yoga.face.fitness.databinding.ItemMainProgramCardBinding;

public final class ProgramCardInflater extends Lambda<ItemMainProgramCardBinding> implements Function2<LayoutInflater, ViewGroup, ItemMainProgramCardBinding> {
    public static final ProgramCardInflater INSTANCE = new ProgramCardInflater();

    public ProgramCardInflater() {
        super(2);
    }

    @Override
    public final ItemMainProgramCardBinding invoke(LayoutInflater layoutInflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The parent only supplies layout parameters; false leaves the view unattached so the
        // RecyclerView can add it itself.
        ItemMainProgramCardBinding inflate = ItemMainProgramCardBinding.inflate(layoutInflater, parent, false);
        // Kotlin null assertion on the binding, throwing if inflate returned null.
        Intrinsics.checkNotNullExpressionValue(inflate, "ItemMainProgramCardBindi…tInflater, parent, false)");
        return inflate;
    }
}

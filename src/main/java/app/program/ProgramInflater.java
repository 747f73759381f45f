/*
 * Supplies the program card delegate with a LayoutInflater built from the parent view's context,
 * so cards inflate with the list's context and theme; the lookup runs again on each call.
 */
package app.program;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProgramInflater extends Lambda<LayoutInflater> implements Function1<ViewGroup, LayoutInflater> {
    public static final ProgramInflater INSTANCE = new ProgramInflater();

    public ProgramInflater() {
        super(1);
    }

    @Override
    public final LayoutInflater invoke(ViewGroup parent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(from, "LayoutInflater.from(parent.context)");
        return from;
    }


}

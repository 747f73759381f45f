/*
 * Singleton one-argument function that turns a parent ViewGroup into a LayoutInflater built from
 * that parent's context. ShapeSelectorDelegate passes INSTANCE into the list adapter delegate it
 * builds.
 */
package app.onboarding.selector;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LayoutInflaterProvider extends Lambda<LayoutInflater> implements Function1<ViewGroup, LayoutInflater> {
    public static final LayoutInflaterProvider INSTANCE;

    @Override
    public final LayoutInflater invoke(ViewGroup parent) {
        // Fails at once on a null parent, before getContext is reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflater, "LayoutInflater.from(parent.context)");
        return inflater;
    }

    public LayoutInflaterProvider() {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
    }

    static {
        LayoutInflaterProvider provider = new LayoutInflaterProvider();
        INSTANCE = provider;
    }
}

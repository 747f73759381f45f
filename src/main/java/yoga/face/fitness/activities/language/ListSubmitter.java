/*
 * An Rx consumer that hands each emitted language item list to the adapter's submitList. The
 * activity subscribes it on the main thread.
 */
package yoga.face.fitness.activities.language;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.core.language.LanguageItem;

public final class ListSubmitter<T> implements Consumer<List<? extends LanguageItem>> {
    public final LanguageAdapter adapter;

    @Override
    public final void accept(List<? extends LanguageItem> list) {
        LanguageAdapter adapter = this.adapter;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        adapter.submitList(list);
    }

    public ListSubmitter(LanguageAdapter adapter) {
        this.adapter = adapter;
    }
}

/*
 * Maps a selection to true when a locale is chosen and to false when it is empty; the activity
 * uses the result to enable the continue button.
 */
package yoga.face.fitness.activities.language;

import io.reactivex.rxjava3.functions.Function;

import app.core.language.LanguageSelection;

public final class SelectionFilter<T, R> implements Function<LanguageSelection, Boolean> {
    public static final SelectionFilter INSTANCE = new SelectionFilter();

    @Override
    public final Boolean apply(LanguageSelection selection) {
        return selection.getLocale() != null;
    }
}

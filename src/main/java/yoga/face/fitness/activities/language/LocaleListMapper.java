/*
 * Turns a selection into the rows the list shows: the header first, then one row per Language
 * constant in declaration order. A row is marked selected when its constant is the chosen locale.
 * For example, with three constants and the second one chosen, the result has four items and only
 * index 2 is selected.
 */
package yoga.face.fitness.activities.language;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.core.language.LanguageItem;
import app.core.language.LanguageSelection;
import app.locale.Language;

public final class LocaleListMapper<T, R> implements Function<LanguageSelection, List<? extends LanguageItem>> {
    public static final LocaleListMapper INSTANCE = new LocaleListMapper();

    @Override
    public final List<LanguageItem> apply(LanguageSelection it) {
        List<LanguageItem> resultList = new ArrayList<>();
        resultList.add(LanguageItem.LanguageHeader.INSTANCE);
        Language[] yogaLocales = Language.values();

        Collection<LanguageItem> localeItems = new ArrayList<>(yogaLocales.length);

        for (Language locale : yogaLocales) {
            // When the selection's locale is null, no constant matches it, so no row is marked.
            LanguageItem.Language item = new LanguageItem.Language(locale, locale == it.getLocale());
            localeItems.add(item);
        }

        resultList.addAll(localeItems);
        return resultList;

    }
}

/*
 * Keeps the picker's state in one BehaviorSubject holding the current selection, which starts
 * empty. The item list is derived from that subject, so every selection change produces a fresh
 * list with the right row marked. change toggles the selection. saveLanguage writes the chosen
 * locale through the repository and reports whether anything was saved.
 */
package yoga.face.fitness.activities.language;

import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.core.language.LanguageItem;
import app.core.language.LanguageSelection;
import app.locale.Language;
import app.locale.LocaleRepository;

public final class LanguageViewModel extends ViewModel {
    /**
     * Created with a default selection whose locale is null, so getValue has a value from the
     * start and each new subscriber gets one at once.
     */
    private final BehaviorSubject<LanguageSelection> selectionSubject;
    private final Observable<List<LanguageItem>> localesFlowable;
    private final LocaleRepository localeRepository;

    public final void change(Language yogaLocales) {
        Intrinsics.checkNotNullParameter(yogaLocales, "yogaLocales");
        BehaviorSubject<LanguageSelection> selectionSubject = this.selectionSubject;
        Intrinsics.checkNotNullExpressionValue(selectionSubject, "selectionSubject");
        LanguageSelection current = selectionSubject.getValue();
        Language currentLocale = current != null ? current.getLocale() : null;
        // Identity check on the locale. For example, with L selected, change(L) emits an empty
        // selection, while change(M) selects M instead.
        if (currentLocale == yogaLocales) {
            BehaviorSubject<LanguageSelection> subject = this.selectionSubject;
            LanguageSelection cleared = new LanguageSelection((Language) null);
            subject.onNext(cleared);
        } else {
            BehaviorSubject<LanguageSelection> subject = this.selectionSubject;
            LanguageSelection selected = new LanguageSelection(yogaLocales);
            subject.onNext(selected);
        }
    }

    public final Observable<List<LanguageItem>> getLocalesFlowable() {
        return this.localesFlowable;
    }

    public final BehaviorSubject<LanguageSelection> getSelectionSubject() {
        return this.selectionSubject;
    }

    public final boolean saveLanguage() {
        boolean saved = false;
        BehaviorSubject<LanguageSelection> selectionSubject = this.selectionSubject;
        Intrinsics.checkNotNullExpressionValue(selectionSubject, "selectionSubject");
        LanguageSelection selection = selectionSubject.getValue();
        if (selection != null) {
            Language locale = selection.getLocale();
            if (locale != null) {
                // The repository receives the locale's toString form, not the Language value
                // itself.
                this.localeRepository.saveLocale(locale.toString());
                saved = true;
            }
        }

        // false means no locale was chosen, which the activity treats as nothing to do.
        return saved;
    }

    public LanguageViewModel(LocaleRepository localeRepository) {
        super();
        Intrinsics.checkNotNullParameter(localeRepository, "localeRepository");
        this.localeRepository = localeRepository;
        BehaviorSubject<LanguageSelection> subject = BehaviorSubject.createDefault(new LanguageSelection((Language) null));
        this.selectionSubject = subject;
        // map runs LocaleListMapper on every selection, including the current value the subject
        // replays to each new subscriber.
        Observable localesObservable = this.selectionSubject.map(LocaleListMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(localesObservable, "selectionSubject\n       …@map resultList\n        }");
        this.localesFlowable = localesObservable;
    }
}

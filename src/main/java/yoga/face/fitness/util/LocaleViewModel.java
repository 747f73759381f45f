package yoga.face.fitness.util;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.lifecycle.ViewModel;

import app.locale.LocaleRepository;
import app.locale.StringProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * ViewModel responsible for managing locale-related operations.
 *
 * @property localeRepository The repository used to manage locale configurations and strings.
 */
public class LocaleViewModel extends ViewModel implements StringProvider {

    /**
     * Both string lookups and per-language contexts are delegated to this repository; the view
     * model keeps no locale state of its own.
     */
    private final LocaleRepository localeRepository;

    public LocaleViewModel(final LocaleRepository localeRepository) {
        Intrinsics.checkNotNullParameter(localeRepository, "localeRepository");
        this.localeRepository = localeRepository;
    }

    /**
     * Creates a new context configuration for the specified language.
     *
     * @param lang The language code to set in the configuration.
     * @return A [Context] object with the updated locale configuration.
     */
    public final Context createConfiguration(final String lang) {
        // A null language code fails here, before the repository is reached.
        Intrinsics.checkNotNullParameter(lang, "lang");
        return localeRepository.createContext(lang);
    }

    public final LocaleRepository getLocaleRepository$yoga_face_fitness_66_release() {
        return localeRepository;
    }

    /**
     * Retrieves a localized string for the given resource ID.
     *
     * @param id The resource ID of the string to retrieve.
     * @return The localized string corresponding to the given [id].
     */
    @Override
    public String getString(@StringRes int id) {
        // Resolution goes through the repository instead of an Android Context.
        return localeRepository.getString(id);
    }

}

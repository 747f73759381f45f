package app.locale;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import java.util.Locale;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The app's language: the code the user picked on the language screen (stored under
 * ":app:core:language"), the Locale and localized Context made from it, and the strings and plurals
 * read in that language. Until a language is picked, the device language is used when the app
 * offers it, else English.
 */
public class LocaleRepository implements StringProvider {
    public static final String PREFERENCES_NAME = "locale_repository";
    public static final String KEY_LANGUAGE = ":app:core:language";
    public static final String DEFAULT_LANGUAGE = "en";

    private final Context context;
    private final SharedPreferences preferences;
    private final MutableStateFlow<String> localeFlow;
    private Context localizedContext;
    private String localizedLanguage;

    public LocaleRepository(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferences = this.context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        this.localeFlow = StateFlowKt.MutableStateFlow(getLanguage());
    }

    /** The Language with this code, or null when the app doesn't offer it. */
    public static Language findLanguage(String code) {
        if (code == null) {
            return null;
        }
        for (Language language : Language.values()) {
            if (language.code.equals(code)) {
                return language;
            }
        }
        return null;
    }

    public final Context getContext() {
        return context;
    }

    /** True once a language the app offers has been stored. */
    public boolean isLanguageResolved() {
        return findLanguage(preferences.getString(KEY_LANGUAGE, null)) != null;
    }

    /**
     * Stores the chosen language code and emits it. A code the app doesn't offer is refused and
     * nothing changes.
     */
    public synchronized void saveLocale(String code) {
        if (findLanguage(code) == null) {
            throw new IllegalArgumentException("Unknown language: " + code);
        }
        preferences.edit().putString(KEY_LANGUAGE, code).apply();
        localeFlow.setValue(code);
    }

    /** The stored language code; before a choice, the device language if offered, else English. */
    public String getLanguage() {
        String stored = preferences.getString(KEY_LANGUAGE, null);
        if (findLanguage(stored) != null) {
            return stored;
        }
        String device = Locale.getDefault().getLanguage();
        return findLanguage(device) != null ? device : DEFAULT_LANGUAGE;
    }

    public String getCurrentLanguage() {
        return getLanguage();
    }

    public Locale getLocale() {
        return new Locale(getLanguage(), "");
    }

    /** The language code now and after every change. */
    public Flow<String> getLocaleFlow() {
        return localeFlow;
    }

    public Flow<String> observeLocale() {
        return localeFlow;
    }

    /** A context whose resources are in the given language. */
    public Context getContextForLanguage(String language) {
        return LocaleContextWrapper.Companion.wrapWithLanguage(context, language);
    }

    public Context createContext(String language) {
        return getContextForLanguage(language);
    }

    /** A context whose resources are in the current language, made again after a change. */
    public synchronized Context getLocalizedContext() {
        String language = getLanguage();
        if (localizedContext == null || !language.equals(localizedLanguage)) {
            localizedContext = getContextForLanguage(language);
            localizedLanguage = language;
        }
        return localizedContext;
    }

    @Override
    public String getString(@StringRes int resId) {
        return getLocalizedContext().getString(resId);
    }

    /** The plural text for the quantity, with the quantity put in, e.g. "5 minutes". */
    public String getQuantityString(@PluralsRes int resId, int quantity) {
        return getLocalizedContext().getResources().getQuantityString(resId, quantity, quantity);
    }
}

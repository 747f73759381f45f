package app.locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Languages the app doesn't offer: refused when saved, and a stored one counts as no choice. */
@RunWith(RobolectricTestRunner.class)
public class LocaleRepositoryTest {
    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    public void anUnknownLanguageIsRefusedAndLeavesTheChoiceOpen() {
        Context context = RuntimeEnvironment.getApplication();
        LocaleRepository repository = new LocaleRepository(context);
        SharedPreferences preferences =
                context.getSharedPreferences(LocaleRepository.PREFERENCES_NAME, Context.MODE_PRIVATE);

        assertThrows(IllegalArgumentException.class, () -> repository.saveLocale("xx"));
        assertFalse(preferences.contains(LocaleRepository.KEY_LANGUAGE));
        assertFalse(repository.isLanguageResolved());

        // a stored code the app doesn't offer: the language screen comes again, and meanwhile the
        // device language is used when the app offers it, else English
        preferences.edit().putString(LocaleRepository.KEY_LANGUAGE, "xx").commit();
        assertFalse(repository.isLanguageResolved());
        Locale.setDefault(Locale.GERMAN);
        assertEquals("de", repository.getLanguage());
        Locale.setDefault(new Locale("fi"));
        assertEquals("en", repository.getLanguage());
    }
}

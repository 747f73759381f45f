package app.locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.ContextWrapper;


import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocaleContextWrapperTest {
    private final Locale saved = Locale.getDefault();

    @After
    public void restore() {
        Locale.setDefault(saved);
    }

    @Test
    public void wrapsWithTheChosenLanguage() {
        Context context = RuntimeEnvironment.getApplication();
        ContextWrapper wrapped = LocaleContextWrapper.Companion.wrapWithLanguage(context, Language.RUSSIAN.code);
        assertEquals("ru", wrapped.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("ru", Locale.getDefault().getLanguage());
    }

    @Test
    public void anEmptyLanguageKeepsTheContext() {
        Context context = RuntimeEnvironment.getApplication();
        ContextWrapper wrapped = LocaleContextWrapper.Companion.wrapWithLanguage(context, "");
        assertSame(context, wrapped.getBaseContext());
    }
}

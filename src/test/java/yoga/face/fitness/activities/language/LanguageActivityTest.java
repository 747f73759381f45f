/*
 * Walks a first start from the launcher through the language list. MainActivity finishes and
 * forwards to LanguageActivity. A tap on a row marks it and enables Continue, and Continue stores
 * the language and returns to MainActivity, which then forwards to the onboarding. startMain
 * builds MainActivity, idles the looper and returns the intent it launched; row finds a language's
 * list item; idle advances the main looper 100 ms so posted work runs. The default Locale is saved
 * when the test instance is built and put back after the test, so a changed default does not reach
 * other tests.
 */
package yoga.face.fitness.activities.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.DaggerApplicationComponent;
import app.locale.Language;
import app.locale.LocaleRepository;
import yoga.face.fitness.R;
import yoga.face.fitness.YogaApplication;
import yoga.face.fitness.activities.main.MainActivity;
import yoga.face.fitness.activities.onboarding.OnboardingActivity;

/** A first start picks the language, which is stored and followed, then goes on. */
@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    /**
     * Captured at construction, before the test body can change the default locale.
     */
    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static Intent startMain(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        // A routing start must not keep MainActivity open; the assertion fails if it stays instead
        // of handing off.
        assertTrue(main.isFinishing());
        return shadowOf(main).getNextStartedActivity();
    }

    private static View row(LanguageActivity activity, Language language) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // row 0 is the header, then the languages in declaration order
        return list.findViewHolderForAdapterPosition(language.ordinal() + 1).itemView;
    }

    @Test
    public void thePickedLanguageIsStoredFollowedAndLeadsToTheOnboarding() {
        YogaApplication app = (YogaApplication) RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Intent toLanguage = startMain(launcher);
        assertEquals(LanguageActivity.class.getName(), toLanguage.getComponent().getClassName());

        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class, toLanguage).setup().get();
        idle();
        View continueButton = activity.findViewById(R.id.buttonContinue);
        // Nothing is picked yet, so Continue is off and no row shows the selection mark.
        assertFalse(continueButton.isEnabled());
        assertNull(((ImageView) row(activity, Language.RUSSIAN).findViewById(R.id.selection)).getDrawable());

        row(activity, Language.RUSSIAN).performClick();
        idle();
        assertTrue(continueButton.isEnabled());
        assertNotNull(((ImageView) row(activity, Language.RUSSIAN).findViewById(R.id.selection)).getDrawable());
        assertNull(((ImageView) row(activity, Language.ENGLISH).findViewById(R.id.selection)).getDrawable());

        continueButton.performClick();
        idle();
        assertTrue(activity.isFinishing());
        // The Dagger component exposes the LocaleRepository through getSessionStore. Reading the
        // language checks what was stored, and the localized context's configuration checks that
        // resources follow it.
        LocaleRepository locales = ((DaggerApplicationComponent) app.generatedComponent()).getSessionStore();
        assertEquals("ru", locales.getLanguage());
        assertEquals("ru", locales.getLocalizedContext().getResources().getConfiguration().getLocales().get(0).getLanguage());

        // opened from the launcher: back to MainActivity, which now sends the new user to the onboarding
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(OnboardingActivity.class.getName(), startMain(back).getComponent().getClassName());
        // and a second start from the launcher skips the language list as well
        assertEquals(OnboardingActivity.class.getName(), startMain(launcher).getComponent().getClassName());
    }
}

/*
 * Checks how MainActivity routes a start. With no saved language it forwards to LanguageActivity,
 * and with a saved language it forwards to the onboarding. When a language is saved and reminders
 * are enabled through the Dagger component's timer service, it stays on the tabs and opens
 * SubscriptionActivity on top. startMain builds the activity, runs the queued main-looper tasks
 * and returns the first activity it started. The first test also checks that the application's
 * injected fields are set.
 */
package yoga.face.fitness.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.DaggerApplicationComponent;
import app.locale.LocaleRepository;
import yoga.face.fitness.YogaApplication;
import yoga.face.fitness.activities.language.LanguageActivity;
import yoga.face.fitness.activities.onboarding.OnboardingActivity;
import yoga.face.fitness.activities.subscription.def.SubscriptionActivity;

/** The app's start: YogaApplication is injected, and MainActivity routes the user on. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Intent startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aFirstStartIsInjectedAndPicksTheLanguageFirst() {
        YogaApplication app = (YogaApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.analyticsGateway);
        assertNotNull(app.advertisingRepository);
        assertNotNull(app.deferredAppLinkRepository);
        assertNotNull(app.payrollModule);
        assertNotNull(app.testingManager);
        assertEquals(LanguageActivity.class.getName(), startMain().getComponent().getClassName());
    }

    @Test
    public void aChosenLanguageLeadsToTheOnboarding() {
        // Saving a locale through a fresh repository is enough for MainActivity to skip the
        // language list.
        new LocaleRepository(RuntimeEnvironment.getApplication()).saveLocale("en");
        assertEquals(OnboardingActivity.class.getName(), startMain().getComponent().getClassName());
    }

    @Test
    public void afterTheOnboardingTheTabsStayAndTheUnpaidUserSeesThePaywall() {
        YogaApplication app = (YogaApplication) RuntimeEnvironment.getApplication();
        new LocaleRepository(app).saveLocale("en");
        ((DaggerApplicationComponent) app.generatedComponent()).getTimerService().setRemindersEnabled(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Not finishing is what separates staying on the tabs from the forwarding seen in the
        // other tests.
        assertFalse(activity.isFinishing());
        assertTrue(activity.findViewById(yoga.face.fitness.R.id.navigationView).isShown());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
    }
}

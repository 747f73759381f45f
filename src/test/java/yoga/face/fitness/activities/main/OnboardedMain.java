package yoga.face.fitness.activities.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.core.DaggerApplicationComponent;
import app.locale.LocaleRepository;
import yoga.face.fitness.YogaApplication;

/**
 * The main screen as a user past the language choice and the onboarding sees it (shared by the
 * tab tests). The lists load on Room's and Rx's own threads, so tests run the main looper until
 * what they wait for holds.
 */
public final class OnboardedMain {
    private OnboardedMain() {
    }

    public static MainActivity open() {
        YogaApplication app = (YogaApplication) RuntimeEnvironment.getApplication();
        new LocaleRepository(app).saveLocale("en");
        ((DaggerApplicationComponent) app.generatedComponent()).getTimerService().setRemindersEnabled(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An unpaid user gets the paywall on top of the tabs; the tab tests look past it.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    /** Runs the main looper (its clock too: the program tab waits up to 9 s for an ad) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.nanoTime() + Duration.ofSeconds(30).toNanos();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < deadline);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}

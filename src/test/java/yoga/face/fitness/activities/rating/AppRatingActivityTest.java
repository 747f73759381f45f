/*
 * Checks where the rating screen sends the user after a star and the send button are pressed, and
 * what it records. The helper rate builds the screen, checks that send stays hidden until a star
 * is picked, clicks the star and then send, and drains the main looper so posted work has run.
 * ratingSent reads a flag through the application's generated component, and each test expects it
 * to be set after sending.
 */
package yoga.face.fitness.activities.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.core.DaggerApplicationComponent;
import yoga.face.fitness.R;
import yoga.face.fitness.YogaApplication;

/** The rating dialog: five stars lead to the store listing, fewer to the support form. */
@RunWith(RobolectricTestRunner.class)
public class AppRatingActivityTest {

    /**
     * The star argument is a view id such as R.id.ratingStar5, not a count of stars.
     */
    private static AppRatingActivity rate(int star) {
        AppRatingActivity activity = Robolectric.buildActivity(AppRatingActivity.class).setup().get();
        assertFalse(activity.findViewById(R.id.clickSend).isShown());
        activity.findViewById(star).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clickSend).getVisibility());
        activity.findViewById(R.id.clickSend).performClick();
        // Runs the tasks queued on the main looper so the started intent, the toast and the finish
        // are in place before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static boolean ratingSent() {
        YogaApplication app = (YogaApplication) RuntimeEnvironment.getApplication();
        // Reads getHintsEnabled from the timer service of the generated component; the tests take
        // a true value to mean the rating was sent.
        return ((DaggerApplicationComponent) app.generatedComponent()).getTimerService().getHintsEnabled();
    }

    @Test
    public void fiveStarsOpenTheStoreListingThankAndClose() {
        AppRatingActivity activity = rate(R.id.ratingStar5);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=yoga.face.fitness"), store.getData());
        assertEquals(activity.getString(R.string.app_rating_awesome), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertTrue(ratingSent());
    }

    @Test
    public void withoutAStoreAppFiveStarsOpenTheWebListing() {
        // With activity checking on, Robolectric resolves only intents that a registered activity
        // can handle, so the store intent finds no handler and the screen falls back to the web
        // listing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.browser", "org.browser.Browser");
        // Registers a browser that accepts VIEW intents for http, the only scheme that resolves in
        // this test.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);

        AppRatingActivity activity = rate(R.id.ratingStar5);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=yoga.face.fitness"), store.getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void twoStarsOpenTheSupportFormAndClose() {
        AppRatingActivity activity = rate(R.id.ratingStar2);
        Intent support = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, support.getAction());
        assertEquals(Uri.parse("https://forms.gle/SUPPORT_FORM_ID"), support.getData());
        // Below five stars no thank-you toast is shown.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertTrue(ratingSent());
    }
}

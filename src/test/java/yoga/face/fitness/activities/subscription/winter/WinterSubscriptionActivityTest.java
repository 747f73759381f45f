/*
 * Tests the winter offer screen and provides package-private helpers that the winter
 * SubscriptionActivityTest also uses. open starts any paywall class with an explicit intent and
 * idles one second so the offering loads. premium reads isPremiumActive from the billing manager
 * of the application's generated component. Purchases fail by default, and the After method sets
 * them back to failing after a test that enabled them.
 */
package yoga.face.fitness.activities.subscription.winter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.revenuecat.purchases.Purchases;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.DaggerApplicationComponent;
import yoga.face.fitness.R;
import yoga.face.fitness.YogaApplication;

/** The winter offer: the first plan of the store's current offering, its buy button and links. */
@RunWith(RobolectricTestRunner.class)
public class WinterSubscriptionActivityTest {

    @After
    public void storeRefusesPurchasesAgain() {
        Purchases.setPurchasesSucceed(false);
    }

    private static WinterSubscriptionActivity open() {
        return open(WinterSubscriptionActivity.class);
    }

    /** Starts a winter paywall and lets its offering load. */
    static <T extends Activity> T open(Class<T> paywall) {
        T activity = Robolectric.buildActivity(paywall, new Intent(RuntimeEnvironment.getApplication(), paywall))
                .setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // The same one-second main-looper advance as in the default paywall tests, kept
        // package-private here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The premium state of the winter billing, which the winter paywalls buy through. */
    static boolean premium() {
        YogaApplication app = (YogaApplication) RuntimeEnvironment.getApplication();
        // Callers idle first, so a purchase that has just finished has already updated this value.
        return ((DaggerApplicationComponent) app.generatedComponent()).getBillingManager().isPremiumActive().getValue();
    }

    @Test
    public void showsTheTrialPlanAndItsLinksAndABuyThatFailsLeavesItOpen() {
        WinterSubscriptionActivity activity = open();
        // The trial length and the price come from the first plan of the loaded offering.
        assertEquals("Free for 3 days, then USD 39.99",
                ((TextView) activity.findViewById(R.id.cancelAnyTime)).getText().toString());

        activity.findViewById(R.id.buttonContinue).performClick();
        idle();
        assertFalse(activity.isFinishing());
        assertTrue(activity.findViewById(R.id.buttonContinue).isEnabled());
        assertFalse(premium());

        // Here terms and privacy are separate views, and each one starts a VIEW intent.
        activity.findViewById(R.id.termsOfUse).performClick();
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("https://legal.example/termsofuse", terms.getDataString());
        activity.findViewById(R.id.privacePolicy).performClick();
        assertEquals("https://legal.example/privacy", shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.closeButtons).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCompletedPurchaseMakesTheUserPremiumAndClosesTheOffer() {
        // Turned on before opening so the buy in this test completes.
        Purchases.setPurchasesSucceed(true);
        WinterSubscriptionActivity activity = open();
        activity.findViewById(R.id.buttonContinue).performClick();
        idle();
        assertTrue(premium());
        assertTrue(activity.isFinishing());
    }
}

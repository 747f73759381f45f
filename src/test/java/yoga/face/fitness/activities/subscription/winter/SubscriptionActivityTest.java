/*
 * Tests the winter paywall variant named SubscriptionActivity through the open, idle and premium
 * helpers of WinterSubscriptionActivityTest. Because of that, premium here is read from the winter
 * billing manager, not from the default paywall's payroll module. Purchases fail unless a test
 * turns success on, and the After method turns it off again.
 */
package yoga.face.fitness.activities.subscription.winter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yoga.face.fitness.activities.subscription.winter.WinterSubscriptionActivityTest.idle;
import static yoga.face.fitness.activities.subscription.winter.WinterSubscriptionActivityTest.premium;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.revenuecat.purchases.Purchases;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import yoga.face.fitness.R;

/** The winter paywall with the legal links: it buys the first plan of the current offering. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {

    @After
    public void storeRefusesPurchasesAgain() {
        Purchases.setPurchasesSucceed(false);
    }

    private static SubscriptionActivity open() {
        return WinterSubscriptionActivityTest.open(SubscriptionActivity.class);
    }

    @Test
    public void namesTheTrialOpensItsLinksAndABuyThatFailsLeavesItOpen() {
        SubscriptionActivity activity = open();
        TextView button = activity.findViewById(R.id.buttonContinue);
        // The button text names the trial of the first plan in the loaded offering.
        assertEquals("Free trial 3 days subscription", button.getText().toString());

        button.performClick();
        idle();
        assertFalse(activity.isFinishing());
        assertTrue(button.isEnabled());
        assertFalse(premium());

        TextView legal = activity.findViewById(R.id.privacyLabelView);
        // The legal text carries its links as clickable spans, and the test expects exactly two,
        // terms first and privacy second.
        ClickableSpan[] links = ((Spanned) legal.getText()).getSpans(0, legal.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // The span's onClick is called directly, because a click on the TextView as a whole would
        // not pick a single span.
        links[0].onClick(legal);
        assertEquals("https://legal.example/termsofuse", shadowOf(activity).getNextStartedActivity().getDataString());
        links[1].onClick(legal);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://legal.example/privacy", privacy.getDataString());

        activity.findViewById(R.id.closeButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCompletedPurchaseMakesTheUserPremiumAndClosesThePaywall() {
        Purchases.setPurchasesSucceed(true);
        SubscriptionActivity activity = open();
        activity.findViewById(R.id.buttonContinue).performClick();
        idle();
        assertTrue(premium());
        assertTrue(activity.isFinishing());
    }
}

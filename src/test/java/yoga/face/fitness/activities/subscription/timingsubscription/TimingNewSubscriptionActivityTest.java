/*
 * Tests the timed weekly offer and the gift sheet that opens it, reusing open, idle and premium
 * from the default paywall tests. Before each test the RxJava computation scheduler is swapped for
 * a TestScheduler, so the countdown moves only when tick advances it, and tick then idles the main
 * looper so the label and any finish take effect. After each test the scheduler hooks are reset
 * and purchases go back to failing.
 */
package yoga.face.fitness.activities.subscription.timingsubscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yoga.face.fitness.activities.subscription.def.SubscriptionActivityTest.idle;
import static yoga.face.fitness.activities.subscription.def.SubscriptionActivityTest.premium;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.revenuecat.purchases.Purchases;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import yoga.face.fitness.R;
import yoga.face.fitness.activities.subscription.EventSubscriptionActivity;
import yoga.face.fitness.activities.subscription.def.SubscriptionActivityTest;

/** The timed offer (one weekly plan with a five-minute countdown) and the gift sheet that leads to it. */
@RunWith(RobolectricTestRunner.class)
public class TimingNewSubscriptionActivityTest {
    /**
     * A virtual clock: advanceTimeBy runs the tasks scheduled up to the new time, and its time
     * moves only when the test advances it.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void countdownOnTheTestClock() {
        // Installed before each test opens the activity, so the countdown timer it creates is
        // scheduled on this clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
        Purchases.setPurchasesSucceed(false);
    }

    private static TimingNewSubscriptionActivity open() {
        return SubscriptionActivityTest.open(TimingNewSubscriptionActivity.class);
    }

    /**
     * Advancing the clock only fires the timer; the idle lets main-thread observers update the
     * view.
     */
    private void tick(long seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        idle();
    }

    @Test
    public void showsThePlanAndCountsDownAndABuyThatFailsLeavesItOpenAndLocked() {
        TimingNewSubscriptionActivity activity = open();
        assertEquals("Then $4.99 per week. Cancel any time.",
                ((TextView) activity.findViewById(R.id.afterWeWillBilledLabel)).getText().toString());
        tick(3);
        // Three seconds into five minutes leaves 4:57, shown as hours, minutes and seconds: 00 04
        // 57.
        assertEquals("00 04 57", ((TextView) activity.findViewById(R.id.tickLabel)).getText().toString());

        activity.findViewById(R.id.continueButton).performClick();
        idle();
        assertFalse(activity.isFinishing());
        assertTrue(activity.findViewById(R.id.continueButton).isEnabled());
        assertFalse(premium());

        activity.findViewById(R.id.closeButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theOfferClosesWhenTheCountdownEnds() {
        TimingNewSubscriptionActivity activity = open();
        // 299 seconds: one second before the five-minute mark, the offer is still open.
        tick(TimeUnit.MINUTES.toSeconds(5) - 1);
        assertFalse(activity.isFinishing());
        // The last second ends the countdown and closes the offer.
        tick(1);
        assertTrue(activity.isFinishing());
        assertFalse(premium());
    }

    @Test
    public void aCompletedPurchaseUnlocksPremiumAndClosesTheOffer() {
        Purchases.setPurchasesSucceed(true);
        TimingNewSubscriptionActivity activity = open();
        activity.findViewById(R.id.continueButton).performClick();
        idle();
        assertTrue(premium());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theGiftSheetOpensTheTimedOfferForItsSource() {
        TimingNewSubscriptionActivity host = open();
        // Hosted on the offer activity for its fragment manager; the intent the sheet starts is
        // read from that host.
        GiftSuggestionFragment gift = new GiftSuggestionFragment();
        Bundle arguments = new Bundle();
        // The source passed in the arguments must come back unchanged as an extra on the offer
        // intent.
        arguments.putString(EventSubscriptionActivity.PARAM_EVENT_SOURCE, "main");
        gift.setArguments(arguments);
        gift.show(host.getSupportFragmentManager(), "gift");
        idle();
        TextView label = gift.getDialog().findViewById(R.id.suggestionLabel);
        assertEquals("An exclusive gift for you", label.getText().toString());

        gift.getDialog().findViewById(R.id.openButton).performClick();
        idle();
        Intent offer = shadowOf(host).getNextStartedActivity();
        assertEquals(TimingNewSubscriptionActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals("main", offer.getStringExtra(EventSubscriptionActivity.PARAM_EVENT_SOURCE));
        // Opening the offer also dismisses the sheet.
        assertFalse(gift.isAdded());
    }
}

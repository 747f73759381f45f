/*
 * Opens the default paywall, picks a plan and buys it through the purchases library, where the
 * static Purchases.setPurchasesSucceed decides whether a purchase completes. The helpers open,
 * idle and premium are public and the timed-offer tests reuse them, so a change to them affects
 * both classes. open builds the activity and advances one second of main-looper time so the
 * offering has loaded before any assertion, and premium reads the application's payroll module.
 * The After method sets purchases back to failing, so a test that enables success does not carry
 * it into the next test.
 */
package yoga.face.fitness.activities.subscription.def;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.yoga.model.SubscriptionPlan;
import yoga.face.fitness.R;
import yoga.face.fitness.YogaApplication;

/** The default paywall, opened as SubscriptionNavigator opens it, over the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {

    @After
    public void storeRefusesPurchasesAgain() {
        Purchases.setPurchasesSucceed(false);
    }

    private static SubscriptionActivity open() {
        return open(SubscriptionActivity.class);
    }

    /** Starts a paywall that buys through the Java billing and lets its offering load. */
    public static <T extends Activity> T open(Class<T> paywall) {
        // The explicit intent targets the given class, and setup() takes the activity through to
        // resumed.
        T activity = Robolectric.buildActivity(paywall, new Intent(RuntimeEnvironment.getApplication(), paywall))
                .setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        // Advances the main looper clock by one second and runs the tasks due in that time,
        // delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The premium state of the Java billing. */
    public static boolean premium() {
        // Reads the current value of the module's ready stream; callers idle first so the latest
        // purchase result has been delivered.
        return ((YogaApplication) RuntimeEnvironment.getApplication()).payrollModule.observeReady().getValue();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePlansWithTheirPricesAndABuyThatFailsLeavesItOpenAndLocked() {
        SubscriptionActivity activity = open();
        // The prices come from the offering loaded during open, each worded for its plan's period.
        assertEquals("$9.99 per month", text(activity, R.id.label_trial_pricing));
        assertEquals("$19.99 every 3 months", text(activity, R.id.label_quarter_pricing));
        assertEquals("$39.99 per year", text(activity, R.id.label_annual_pricing));
        activity.findViewById(R.id.button_quarter).performClick();
        idle();
        // Uses the activity as the owner, so the provider returns the activity's existing view
        // model rather than a new one.
        SubscriptionViewModel viewModel = new ViewModelProvider(activity).get(SubscriptionViewModel.class);
        assertEquals(SubscriptionPlan.QUATER_SUBSCRIPTION, viewModel.getSubscription());

        // Purchases fail by default in these tests, so the paywall must stay open with Continue
        // enabled for another try.
        activity.findViewById(R.id.buttonContinue).performClick();
        idle();
        assertFalse(activity.isFinishing());
        assertTrue(activity.findViewById(R.id.buttonContinue).isEnabled());
        assertFalse(premium());

        activity.findViewById(R.id.closeButton).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(premium());
    }

    @Test
    public void aCompletedPurchaseOfTheChosenPlanUnlocksPremiumAndClosesThePaywall() {
        Purchases.setPurchasesSucceed(true);
        SubscriptionActivity activity = open();
        activity.findViewById(R.id.button_annual).performClick();
        activity.findViewById(R.id.buttonContinue).performClick();
        idle();
        assertTrue(premium());
        assertTrue(activity.isFinishing());
        // RESULT_OK tells the caller that the purchase went through.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Afterwards the store holds only the annual plan that was chosen.
        assertEquals("[annual]", activeSubscriptions().toString());
    }

    /** What the store now holds for this user. */
    private static List<String> activeSubscriptions() {
        final List<String> active = new ArrayList<>();
        // The callback may arrive later, so the looper is idled before the list is returned; an
        // error leaves the list empty.
        Purchases.sharedInstance.getPurchaserInfo(new ReceivePurchaserInfoListener() {
            @Override
            public void onReceived(PurchaserInfo info) {
                active.addAll(info.getActiveSubscriptions());
            }

            @Override
            public void onError(PurchasesError error) {
            }
        });
        idle();
        return active;
    }
}

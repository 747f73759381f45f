package pdf.scanner.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.install.OfferNotifier;
import net.easypng.ads.R;

/**
 * The ad offer that the offer notification opens. The ads stand-in fills no request, so the
 * screen's own no-fill handling runs: the native ad fails, the banner tried instead fails, and
 * the offer closes.
 */
@RunWith(RobolectricTestRunner.class)
public class MoPubOfferActivityTest {

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void withNoAdToFillItTheOfferShowsItsHeadlineAndClosesByItself() {
        MoPubOfferActivity activity = Robolectric.buildActivity(MoPubOfferActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String headline = ((TextView) activity.findViewById(R.id.offer_title)).getText().toString();
        assertTrue(headline, Arrays.asList(activity.getString(R.string.offer_phrase_1), activity.getString(R.string.offer_phrase_2),
                activity.getString(R.string.offer_phrase_3), activity.getString(R.string.offer_phrase_4),
                activity.getString(R.string.offer_phrase_5), activity.getString(R.string.offer_phrase_6)).contains(headline));
        // The banner's failure hides the shade and closes the screen.
        assertEquals(View.GONE, activity.findViewById(R.id.shadow).getVisibility());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingTheOfferTakesItsClosePathAndCancelsTheOfferNotificationAtOnce() {
        new OfferNotifier(RuntimeEnvironment.getApplication()).showOffer(Collections.singletonMap("title", "Offer"));
        MoPubOfferActivity activity = Robolectric.buildActivity(MoPubOfferActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen itself cancels the notification only after 4 s.
        assertEquals(1, shadowOf(notifications()).size());

        activity.findViewById(R.id.offer_root).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(0, shadowOf(notifications()).size());
    }
}

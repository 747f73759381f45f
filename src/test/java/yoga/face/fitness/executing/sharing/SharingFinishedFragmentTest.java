/*
 * Shows SharingFinishedFragment over a DoneTaskActivity, waits for its calorie label to settle,
 * then taps share and reads the chooser intent the dialog starts. The checks cover the label
 * texts, the wrapped plain-text share intent and its link, and that the dialog is no longer added
 * afterwards.
 */
package yoga.face.fitness.executing.sharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import yoga.face.fitness.executing.R;
import yoga.face.fitness.executing.done.DoneTaskActivity;

/** The calories share dialog, shown on the screen that declares its tag (nothing in the app opens it). */
@RunWith(RobolectricTestRunner.class)
public class SharingFinishedFragmentTest {

    @Test
    public void countsTheCaloriesUpAndSharesTheLinkAsText() {
        DoneTaskActivity activity = Robolectric.setupActivity(DoneTaskActivity.class);
        SharingFinishedFragment dialog = new SharingFinishedFragment();
        dialog.show(activity.getSupportFragmentManager(), "finishing_fragment");
        // Three seconds of main-looper time let the count reach its final value before the label
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View view = dialog.requireView();
        assertEquals("Sounds great!", ((TextView) view.findViewById(R.id.congratulationsLabel)).getText().toString());
        assertEquals("50", ((TextView) view.findViewById(R.id.caloriesLabel)).getText().toString());

        view.findViewById(R.id.buttonShare).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent from Robolectric's queue as it returns it.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent in EXTRA_INTENT rather than being the share
        // itself.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("https://link.example/the_best_skin", share.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(dialog.isAdded());
    }
}

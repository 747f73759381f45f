/*
 * Sets up DoneTaskActivity, checks the question text and its five answer buttons, and follows the
 * checked icon as an answer is tapped until continue closes the screen. checked finds the one
 * answer whose icon was loaded from the checked-on drawable and fails if two are checked or if any
 * other icon is not the checked-off drawable.
 */
package yoga.face.fitness.executing.done;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import yoga.face.fitness.executing.R;

/** The feedback screen that TaskExecutorActivity opens when the last exercise ends. */
@RunWith(RobolectricTestRunner.class)
public class DoneTaskActivityTest {

    @Test
    public void asksHowTheUserFeelsMovesTheCheckToTheTappedAnswerAndContinueCloses() {
        DoneTaskActivity activity = Robolectric.setupActivity(DoneTaskActivity.class);
        assertEquals("How do you feel after the workout?", ((TextView) activity.findViewById(R.id.body_label)).getText().toString());
        // Array order matters, because checked returns a position in this array.
        MaterialButton[] answers = {
                activity.findViewById(R.id.button_first), activity.findViewById(R.id.button_second),
                activity.findViewById(R.id.button_third), activity.findViewById(R.id.button_fourth),
                activity.findViewById(R.id.button_fifth)};
        assertEquals("Exhausted", answers[4].getText().toString());
        // The stored level of a new user (ADRENALINE, the third of EnergyLevel) starts checked.
        assertEquals(2, checked(answers));

        answers[4].performClick();
        // Tapping moves the check, and the previous answer's icon must have turned back to
        // checked-off or checked fails.
        assertEquals(4, checked(answers));

        activity.findViewById(R.id.button_continue).performClick();
        assertTrue(activity.isFinishing());
    }

    /** The one answer showing the checked icon. */
    private static int checked(MaterialButton[] answers) {
        int found = -1;
        for (int i = 0; i < answers.length; i++) {
            // Robolectric's drawable shadow reports the resource id the icon was created from,
            // which is how checked-on and checked-off are told apart.
            int icon = shadowOf(answers[i].getIcon()).getCreatedFromResId();
            if (icon == R.drawable.ic_checked_on) {
                assertEquals("two answers checked", -1, found);
                found = i;
            } else {
                assertEquals(R.drawable.ic_checked_off, icon);
            }
        }
        // The result is -1 when no answer shows the checked icon.
        return found;
    }
}

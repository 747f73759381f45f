/*
 * Opens TipsActivity twice through its createIntent factory, once for each boolean, and checks the
 * screen title and the numbered rows built into the container layout. open makes a throwaway
 * FragmentActivity only to have a context for the intent, and assertRow reads one row's index,
 * title and body labels through text.
 */
package yoga.face.fitness.activities.tips;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import yoga.face.fitness.R;

/** The tips as the programs tab opens them: its day entry passes true, its night entry false. */
@RunWith(RobolectricTestRunner.class)
public class TipsActivityTest {

    @Test
    public void theDayAndNightEntriesOpenTheirTitleAndFourNumberedTips() {
        // The night screen comes first, and each call to open sets up its own activity instance,
        // so the day checks below read a fresh screen.
        TipsActivity night = open(false);
        assertEquals(night.getString(R.string.action_nighttime_ritual), text(night.findViewById(R.id.titleLabel)));
        LinearLayout rows = night.findViewById(R.id.container);
        // The count pins exactly four rows, so the child at position 3 checked below is the last
        // one.
        assertEquals(4, rows.getChildCount());
        assertRow(rows.getChildAt(0), "1", night.getString(R.string.evening_looking_eyes),
                night.getString(R.string.tip_evening_looking_eyes_text));
        // Index labels count from 1, so the child at position 3 shows "4".
        assertRow(rows.getChildAt(3), "4", night.getString(R.string.relax_sleep),
                night.getString(R.string.tip_relax_sleep_text));

        TipsActivity day = open(true);
        assertEquals(day.getString(R.string.action_health_tips), text(day.findViewById(R.id.titleLabel)));
        rows = day.findViewById(R.id.container);
        assertEquals(4, rows.getChildCount());
        assertRow(rows.getChildAt(0), "1", day.getString(R.string.first_final_text),
                day.getString(R.string.first_tips_final_text));
    }

    private static TipsActivity open(boolean isDay) {
        FragmentActivity tab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        return Robolectric.buildActivity(TipsActivity.class, TipsActivity.createIntent(tab, isDay)).setup().get();
    }

    private static void assertRow(View row, String number, String title, String body) {
        assertEquals(number, text(row.findViewById(R.id.indexLabel)));
        assertEquals(title, text(row.findViewById(R.id.titleLabel)));
        assertEquals(body, text(row.findViewById(R.id.bodyLabel)));
    }

    private static String text(View label) {
        // A missing id gives null here and fails with a NullPointerException, not an assertion
        // message.
        return ((TextView) label).getText().toString();
    }
}

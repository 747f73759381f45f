/*
 * Opens the research dialog over the language screen with a stored group already set, then checks
 * its title, the sent flag it writes and the browser intent its button starts. The group value is
 * written to the preferences before show is called, so the dialog finds it when it opens.
 */
package yoga.face.fitness.activities.research;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import yoga.face.fitness.R;
import yoga.face.fitness.activities.language.LanguageActivity;

/** The research survey dialog, shown on a screen of the app: its link opens the survey in a browser. */
@RunWith(RobolectricTestRunner.class)
public class ResearchFragmentTest {

    @Test
    public void theStoredGroupsSurveyLinkOpensInTheBrowserAndTheDialogCloses() {
        // The user was put in the second group on an earlier launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("research-repository", Context.MODE_PRIVATE)
                .edit().putInt("research-view-state", 1).commit();
        // The language screen is only a host here, supplying the fragment manager.
        LanguageActivity host = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        ResearchFragment fragment = new ResearchFragment();
        fragment.show(host.getSupportFragmentManager(), "research");
        // show commits the fragment asynchronously, so the looper is drained before the dialog and
        // its view are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(fragment.getDialog().isShowing());
        View root = fragment.requireView();
        assertEquals(host.getString(R.string.research_title_b), ((TextView) root.findViewById(R.id.title_view)).getText().toString());
        // Just opening the dialog sets research-sent, before any button is pressed.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("research-repository", Context.MODE_PRIVATE)
                .getBoolean("research-sent", false));

        root.findViewById(R.id.download_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent survey = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, survey.getAction());
        // The stored group value 1 corresponds to GROUP_B here, and the intent carries that
        // group's download URL.
        assertEquals(Uri.parse(ResearchGroup.GROUP_B.getDownloadUrl()), survey.getData());
        // Pressing the button also dismisses the dialog and removes the fragment under its tag.
        assertFalse(fragment.isAdded());
        assertNull(host.getSupportFragmentManager().findFragmentByTag("research"));
    }
}

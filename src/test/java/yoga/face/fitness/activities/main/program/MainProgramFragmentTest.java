/*
 * Drives the programs tab of an onboarded main screen. It waits for program 1's day card to read
 * Day 1 and checks that its start button opens PreloadingActivity for program 1, day 0. It then
 * records a finished day and checks that the card moves to Day 2 and opens day 1. The list updates
 * asynchronously, so each check polls with OnboardedMain.waitFor. dayLabel returns null while the
 * card's view holder or label is not bound yet, which keeps the poll going instead of throwing.
 */
package yoga.face.fitness.activities.main.program;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static yoga.face.fitness.activities.main.OnboardedMain.waitFor;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.DaggerApplicationComponent;
import app.core.main.MainTab;
import app.yoga.model.PersonalDataRepository;
import yoga.face.fitness.R;
import yoga.face.fitness.YogaApplication;
import yoga.face.fitness.activities.main.MainActivity;
import yoga.face.fitness.activities.main.OnboardedMain;
import yoga.face.fitness.activities.preloading.PreloadingActivity;

/** The programs tab's day card: a tap opens that day's preloading; a recorded day moves the card on. */
@RunWith(RobolectricTestRunner.class)
public class MainProgramFragmentTest {

    @Test
    public void theDayCardOpensItsDayAndTheNextOneOnceTheDayIsRecorded() throws Exception {
        MainActivity activity = OnboardedMain.open();
        MainProgramFragment fragment = (MainProgramFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(MainTab.MAIN.getName());
        RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);

        // Program 1 is the seed's full program; with nothing done its card shows its first day.
        waitFor(() -> "Day 1".equals(dayLabel(list)));
        assertEquals(2, list.getAdapter().getItemCount()); // the day card and the tips row
        assertDayOpened(activity, list, 0);

        // The workout run records the finished day (TaskExecutionViewModel.setCompleted).
        YogaApplication app = (YogaApplication) activity.getApplication();
        // The Dagger component hands out the progress repository from a getter named
        // getAudioPlayer.
        PersonalDataRepository progress = ((DaggerApplicationComponent) app.generatedComponent()).getAudioPlayer();
        // runBlocking calls the suspend save from Java and returns only once it has finished,
        // before the next wait starts.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> progress.savePersonalData(0, new Date(), 1L, continuation));

        waitFor(() -> "Day 2".equals(dayLabel(list)));
        assertDayOpened(activity, list, 1);
    }

    private static void assertDayOpened(MainActivity activity, RecyclerView list, int day) throws Exception {
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.buttonStart).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreloadingActivity.class.getName(), next.getComponent().getClassName());
        // A default of -1 makes a missing extra fail the check. Day labels are 1-based while the
        // day extra is 0-based, so Day 1 opens day 0.
        assertEquals(1L, next.getLongExtra(":arg:program", -1));
        assertEquals(day, next.getIntExtra(":arg:day", -1));
    }

    private static String dayLabel(RecyclerView list) {
        RecyclerView.ViewHolder card = list.findViewHolderForAdapterPosition(0);
        View label = card == null ? null : card.itemView.findViewById(R.id.dayLabelView);
        return label == null ? null : ((TextView) label).getText().toString();
    }
}

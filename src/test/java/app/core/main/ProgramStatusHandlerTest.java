package app.core.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.exercises.ProgressState;
import app.locale.LocaleRepository;
import yoga.face.fitness.R;
import yoga.face.fitness.activities.main.MainActivity;
import yoga.face.fitness.activities.main.OnboardedMain;
import yoga.face.fitness.db.yoga.entities.YogaProgramEntity;
import yoga.face.fitness.db.yoga.entities.YogaProgramType;
import yoga.face.fitness.executing.TaskExecutorActivity;

/**
 * A tap on a finished program: the handler asks before starting it again. (The handler has only
 * the day and the finished branches: the code has no lock for unpaid users.)
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStatusHandlerTest {

    @Test
    public void aFinishedProgramAsksFirstAndOkStartsTheWorkout() {
        MainActivity activity = OnboardedMain.open();
        YogaProgramEntity program = new YogaProgramEntity(3L, YogaProgramType.NECK);
        ProgramStatusHandler handler = new ProgramStatusHandler(activity);
        LocaleRepository strings = new LocaleRepository(activity);

        handler.handleProgramStatus(program, new ProgressState.Finished(new Date()), strings);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.you_have_finished_program), message.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        handler.handleProgramStatus(program, new ProgressState.Finished(new Date()), strings);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskExecutorActivity.class.getName(), next.getComponent().getClassName());
        // The program again (the executor's "level" is the program id), from its first day.
        assertEquals(3, next.getIntExtra(":executor:level:index", -1));
        assertEquals(0, next.getIntExtra(":executor:day:index", -1));
    }
}

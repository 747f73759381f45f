/*
 * Acts on a program's progress state. A Day state opens the preloading screen for that program and
 * day. A Finished state shows a dialog: OK restarts the program in the task executor at day 0, and
 * Cancel only closes the dialog. Any other state does nothing. All dialog text comes from the
 * StringProvider that is passed in.
 */
package app.core.main;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.locale.StringProvider;
import app.exercises.ProgressState;

import kotlin.jvm.internal.Intrinsics;

import yoga.face.fitness.R;
import yoga.face.fitness.activities.preloading.PreloadingActivity;
import yoga.face.fitness.db.yoga.entities.YogaProgramEntity;
import yoga.face.fitness.executing.TaskExecutorActivity;

public final class ProgramStatusHandler {
    /**
     * Starts activities and builds the AlertDialog, which needs an activity context rather than an
     * application context.
     */
    public final Context context;

    public ProgramStatusHandler(Context activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.context = activity;
    }

    public final void handleProgramStatus(final YogaProgramEntity program, ProgressState status, StringProvider localizingInterface) {
        Intrinsics.checkNotNullParameter(program, "program");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(localizingInterface, "localizingInterface");
        if (status instanceof ProgressState.Day) {
            Context context = this.context;
            // Returns right after starting the activity, so a Day state never reaches the Finished
            // branch.
            context.startActivity(PreloadingActivity.Companion.createIntent(context, program.getId(), ((ProgressState.Day) status).getDay()));
            return;
        }
        // Any state that is neither Day nor Finished falls through this check, and the method
        // returns without any effect.
        if (status instanceof ProgressState.Finished) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this.context);
            alert.setMessage(localizingInterface.getString(R.string.you_have_finished_program));
            String string = localizingInterface.getString(android.R.string.ok);
            final Context context2 = this.context;
            alert.setPositiveButton(string, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface di, int i) {
                    // Starts the program again from its first day; the executor takes the program
                    // id narrowed to int, while the preloading call above passes it unchanged.
                    context2.startActivity(TaskExecutorActivity.Companion.createIntent(context2, (int) program.getId(), 0));
                }
            });
            // Cancel uses the shared no-op listener, so pressing it only closes the dialog and
            // starts nothing.
            alert.setNegativeButton(localizingInterface.getString(android.R.string.cancel), NoOpClickListener.INSTANCE);
            alert.show();
        }
    }
}

/*
 * Click listener that routes a click to one of three static handlers on ExecuteWorkoutFragment,
 * chosen by an action code fixed at construction.
 */
package executing.coroutines;

import android.view.View;

import yoga.face.fitness.executing.exercise.ExecuteWorkoutFragment;

public final class ExerciseClickListener implements View.OnClickListener {
    public final int action;

    public final ExecuteWorkoutFragment fragment;

    public ExerciseClickListener(ExecuteWorkoutFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // Action 0 goes to next and 1 goes to previous. Every other value, negative ones included,
        // goes to the control handler.
        switch (action) {
            case 0:
                ExecuteWorkoutFragment.onNextClick(fragment, it);
                break;
            case 1:
                ExecuteWorkoutFragment.onPreviousClick(fragment, it);
                break;
            default:
                ExecuteWorkoutFragment.onControlClick(fragment, it);
                break;
        }
    }
}

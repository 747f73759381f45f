/*
 * Continuation state for the fragment's suspending nextExerciseClicked. It keeps the resume
 * result, a label and one spilled value, and on resumption it calls that method again with itself.
 */
package executing.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import yoga.face.fitness.executing.exercise.ExecuteWorkoutFragment;

public final class NextExerciseContinuation extends ContinuationImpl {
    // Value kept across the suspension point by the suspending function.
    public Object spilledLocal;
    public Object result;
    public int label;
    public final ExecuteWorkoutFragment fragment;

    public NextExerciseContinuation(ExecuteWorkoutFragment fragment, Continuation continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label flags this entry as a resumption; nextExerciseClicked reads it
        // back from this object.
        this.label |= Integer.MIN_VALUE;
        return fragment.nextExerciseClicked(this);
    }
}

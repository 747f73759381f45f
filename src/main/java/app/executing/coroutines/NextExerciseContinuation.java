/*
 * Holds the resume result and state for a suspended TaskExecutionViewModel.getNextExercise call;
 * on resume it records the result, flags the state and calls getNextExercise again with itself.
 */
package app.executing.coroutines;

import yoga.face.fitness.executing.TaskExecutionViewModel;

/**
 * Continuation adapter for TaskExecutionViewModel.getNextExercise().
 */
public final class NextExerciseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public NextExerciseContinuation(TaskExecutionViewModel model,
                                    kotlin.coroutines.Continuation completion) {
        super(completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes; for example a state of 1 becomes 0x80000001.
        this.state |= Integer.MIN_VALUE;
        return model.getNextExercise(this);
    }

    public final TaskExecutionViewModel model;
    public int state;
    public Object result;
}

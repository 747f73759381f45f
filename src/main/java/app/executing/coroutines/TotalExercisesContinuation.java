/*
 * Holds the resume result and state for a suspended TaskExecutionViewModel.getTotalExercises call;
 * on resume it records the result, flags the state and calls getTotalExercises again with itself.
 */
package app.executing.coroutines;

import yoga.face.fitness.executing.TaskExecutionViewModel;

/**
 * Continuation adapter for TaskExecutionViewModel.getTotalExercises().
 */
public final class TotalExercisesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public TotalExercisesContinuation(TaskExecutionViewModel model,
                                      kotlin.coroutines.Continuation completion) {
        super(completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes; for example a state of 2 becomes 0x80000002.
        this.state |= Integer.MIN_VALUE;
        return model.getTotalExercises(this);
    }

    public final TaskExecutionViewModel model;
    public int state;
    public Object result;
}

/*
 * Holds the resume result and state for a suspended TaskExecutionViewModel.goPrevious call; on
 * resume it stores the result, flags the state and calls goPrevious on outer with itself.
 */
package app.executing.coroutines;

import yoga.face.fitness.executing.TaskExecutionViewModel;

/**
 * Continuation adapter for TaskExecutionViewModel.goPrevious().
 */
public final class GoPreviousContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final TaskExecutionViewModel outer;
    public TaskExecutionViewModel model;

    public GoPreviousContinuation(TaskExecutionViewModel outer,
                                  kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so a state of 3 becomes 0x80000003 with its lower bits kept.
        this.state |= Integer.MIN_VALUE;
        return outer.goPrevious(this);
    }

    public int state;
    public Object result;
}

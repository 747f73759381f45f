/*
 * Holds the resume result and state for a suspended TaskExecutionViewModel.goNext call; on resume
 * it stores the result, flags the state and calls goNext on outer with itself.
 */
package app.executing.coroutines;

import yoga.face.fitness.executing.TaskExecutionViewModel;

/**
 * Continuation adapter for TaskExecutionViewModel.goNext().
 */
public final class GoNextContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final TaskExecutionViewModel outer;
    public TaskExecutionViewModel model;

    public GoNextContinuation(TaskExecutionViewModel outer,
                              kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so a state of 1 becomes 0x80000001.
        this.state |= Integer.MIN_VALUE;
        return outer.goNext(this);
    }

    public int state;
    public Object result;
}

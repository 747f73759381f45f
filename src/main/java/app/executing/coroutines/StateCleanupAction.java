/*
 * Suspend lambda that reacts to each emitted ExecutionStatus on the held TaskExecutionViewModel:
 * one status leads to removeSounds, another to releaseResources, and the rest are ignored. invoke
 * wraps the status in a new instance through create and runs it immediately, so nothing is carried
 * over between emissions.
 */
package app.executing.coroutines;

import app.tasks.ExecutionStatus;
import kotlin.jvm.functions.Function2;
import yoga.face.fitness.executing.TaskExecutionViewModel;

/**
 * Removes sounds or releases resources of TaskExecutionViewModel depending on the emitted player state.
 */
public final class StateCleanupAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final TaskExecutionViewModel model;
    public Object value;

    public StateCleanupAction(TaskExecutionViewModel model,
                              kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        StateCleanupAction action = new StateCleanupAction(model, continuation);
        // The status is stored on the fresh copy, not on this instance, so each emission is
        // handled by its own copy with its own value.
        action.value = value;
        return action;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // An emission that is not an ExecutionStatus fails at this cast with a ClassCastException
        // before any cleanup runs.
        return ((StateCleanupAction) create((ExecutionStatus) value,
                (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        ExecutionStatus state = (ExecutionStatus) this.value;
        TaskExecutionViewModel viewModel = this.model;
        // The switch depends on the declaration order of ExecutionStatus: 0 does nothing, 1
        // removes sounds and 2 releases resources.
        switch (state.ordinal()) {
            case 0:
                return kotlin.Unit.INSTANCE;
            case 1:
                viewModel.removeSounds();
                return kotlin.Unit.INSTANCE;
            case 2:
                viewModel.releaseResources();
                return kotlin.Unit.INSTANCE;
            // Ordinals above 2, if ExecutionStatus has any, fall through to a no-op just like 0.
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}

/*
 * Suspend lambda that takes each emitted ExecutionState and passes it to the held
 * TaskExecutorActivity's splitStream, together with a direction flag read from the activity's view
 * model at that moment. invoke copies the value into a new instance and runs it straight away.
 */
package app.executing.coroutines;

import app.tasks.ExecutionState;
import kotlin.jvm.functions.Function2;
import yoga.face.fitness.executing.TaskExecutionViewModel;
import yoga.face.fitness.executing.TaskExecutorActivity;

/**
 * Passes each emitted exercise to TaskExecutorActivity.splitStream().
 */
public final class SplitStreamAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final TaskExecutorActivity activity;
    public Object value;

    public SplitStreamAction(TaskExecutorActivity activity,
                             kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        SplitStreamAction action = new SplitStreamAction(activity, continuation);
        // invokeSuspend reads value, and it is set only through create.
        action.value = value;
        return action;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The cast to ExecutionState makes an emission of the wrong type fail here with a
        // ClassCastException.
        return ((SplitStreamAction) create((ExecutionState) value,
                (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        ExecutionState exercise = (ExecutionState) this.value;
        TaskExecutorActivity activity = this.activity;
        // The view model is fetched on each run rather than kept, so the flag reflects its state
        // when this emission is handled.
        TaskExecutionViewModel viewModel = activity.getViewModel();
        // The flag is the negation of isMovedForward: if the view model reports true, splitStream
        // receives false, and the reverse.
        boolean isDirectionForward = !viewModel.isMovedForward();
        activity.splitStream(isDirectionForward, exercise);
        return kotlin.Unit.INSTANCE;
    }
}

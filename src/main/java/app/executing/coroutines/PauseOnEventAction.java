/*
 * Suspend lambda that receives each PlugState emission and sets the held TaskExecutionViewModel to
 * ExecutionStatus.PAUSE when that state's ordinal is 1; all other states leave the model
 * untouched. invoke builds a copy holding the value and runs it at once.
 */
package app.executing.coroutines;

import app.tasks.ExecutionStatus;
import s.a.a.q.speech.power.PlugState;
import kotlin.jvm.functions.Function2;
import yoga.face.fitness.executing.TaskExecutionViewModel;

/**
 * Pauses the workout when the emitted headset state has ordinal 1.
 */
public final class PauseOnEventAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final TaskExecutionViewModel model;
    public Object value;

    public PauseOnEventAction(TaskExecutionViewModel model,
                              kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        PauseOnEventAction action = new PauseOnEventAction(model, continuation);
        // The emitted PlugState is kept on the new copy and read back in invokeSuspend.
        action.value = value;
        return action;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((PauseOnEventAction) create((PlugState) value,
                (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // The test uses the ordinal rather than a named constant, so it depends on PlugState's
        // declaration order: whichever constant is second triggers the pause. This lambda only
        // ever sets PAUSE and never restores an earlier status.
        if (((PlugState) this.value).ordinal() == 1) {
            ExecutionStatus playerState = ExecutionStatus.PAUSE;
            this.model.setState(playerState);
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Suspend lambda that, for every emitted VolumeState, asks the held TaskExecutorActivity to
 * rebuild its options menu; invoke makes a fresh copy with the continuation and runs it
 * immediately.
 */
package app.executing.coroutines;

import s.a.a.q.speech.audio.VolumeState;
import kotlin.jvm.functions.Function2;
import yoga.face.fitness.executing.TaskExecutorActivity;

/**
 * Refreshes the options menu of TaskExecutorActivity on each emitted volume state.
 */
public final class InvalidateMenuAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final TaskExecutorActivity activity;

    public InvalidateMenuAction(TaskExecutorActivity activity,
                                kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The VolumeState is not stored, so the menu refresh is identical for every state value.
        return new InvalidateMenuAction(activity, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((InvalidateMenuAction) create((VolumeState) value,
                (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // invalidateOptionsMenu marks the menu as changed so the activity recreates it through its
        // options menu callbacks; nothing is drawn during this call.
        activity.invalidateOptionsMenu();
        return kotlin.Unit.INSTANCE;
    }
}

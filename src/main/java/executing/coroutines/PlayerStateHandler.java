/*
 * Suspend lambda run for each ExecutionStatus value. invoke casts the status, and create stores it
 * in playerState on a new instance. invokeSuspend then drives the fragment's view model and video
 * widget and returns Unit without suspending.
 */
package executing.coroutines;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.tasks.ExecutionStatus;

import yoga.face.fitness.executing.exercise.ExecuteWorkoutFragment;

/**
 * Maps an ExecutionStatus value to player and timer actions; dispatch is by ordinal, so reordering
 * the enum changes behaviour.
 */
public final class PlayerStateHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object playerState;
    public final ExecuteWorkoutFragment fragment;
    public PlayerStateHandler(ExecuteWorkoutFragment  fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PlayerStateHandler handler = new PlayerStateHandler(fragment, continuation);
        handler.playerState = obj;
        return handler;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((PlayerStateHandler) create((ExecutionStatus) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumption value carries a failure, this rethrows it before any player or timer
        // call is made.
        ResultKt.throwOnFailure(obj);
        ExecutionStatus state = ((ExecutionStatus) playerState);
        // Ordinal 0 resumes the player and then starts the view model. Ordinal 1 pauses the player
        // and then cancels. Ordinal 2 cancels and stops the video widget. Any other ordinal does
        // nothing.
        switch (state.ordinal()) {
            case 0:
                fragment.getViewModel().resumePlayer();
                fragment.getViewModel().start();
                break;
            case 1:
                fragment.getViewModel().pausePlayer();
                fragment.getViewModel().cancel();
                break;
            case 2:
                fragment.getViewModel().cancel();
                // Only this branch stops the widget; ordinal 1 only pauses the player.
                fragment.getBinding().videoWidget.stop();
                break;
        }
        return Unit.INSTANCE;
    }
}

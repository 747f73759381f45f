/*
 * Suspend lambda that runs once for each ExecutionStatus value it is given. invoke casts the
 * status, and create builds a fresh instance with the status stored in playerState. invokeSuspend
 * then reads that status, updates the fragment's binding and returns Unit without suspending.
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
 * Sets the control button's activated state from ExecutionStatus, by ordinal.
 */
public final class ButtonActivationUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Status for this one run. Only create sets it; it is held as Object and cast to
     * ExecutionStatus when read.
     */
    public Object playerState;
    public final ExecuteWorkoutFragment fragment;
    public ButtonActivationUpdater(ExecuteWorkoutFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ButtonActivationUpdater updater = new ButtonActivationUpdater(fragment, continuation);
        updater.playerState = obj;
        return updater;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((ButtonActivationUpdater) create((ExecutionStatus) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumption value carries a failure, this rethrows it before the button is
        // touched.
        ResultKt.throwOnFailure(obj);
        // Ordinal 0 clears activation and ordinal 1 sets it. Any other ordinal leaves the button
        // in whatever state it already had.
        switch (((ExecutionStatus) playerState).ordinal()) {
            case 0:
                fragment.getBinding().buttonControl.setActivated(false);
                break;
            case 1:
                fragment.getBinding().buttonControl.setActivated(true);
                break;
        }
        return Unit.INSTANCE;
    }
}

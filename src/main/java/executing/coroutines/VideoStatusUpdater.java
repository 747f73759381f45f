/*
 * Each call builds a fresh instance through create, which keeps the PreviewState in status.
 * invokeSuspend passes that value to setNewStatus on the video widget in the fragment's binding
 * and returns Unit without suspending.
 */
package executing.coroutines;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.state.PreviewState;

import yoga.face.fitness.executing.exercise.ExecuteWorkoutFragment;

/**
 * Suspend lambda that hands each PreviewState value to the fragment's video widget.
 */
public final class VideoStatusUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; held as Object and cast back to PreviewState in invokeSuspend.
     */
    public Object status;
    public final ExecuteWorkoutFragment fragment;
    public VideoStatusUpdater(ExecuteWorkoutFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        VideoStatusUpdater updater = new VideoStatusUpdater(fragment, continuation);
        updater.status = obj;
        return updater;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The cast to PreviewState checks the argument type before a new instance is built per
        // call.
        return ((VideoStatusUpdater) create((PreviewState) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumption value carries a failure, this rethrows it, so the widget is not
        // updated.
        ResultKt.throwOnFailure(obj);
        // A null status passes this cast and reaches setNewStatus as null.
        PreviewState newStatus = (PreviewState) status;
        fragment.getBinding().videoWidget.setNewStatus(newStatus);
        return Unit.INSTANCE;
    }
}

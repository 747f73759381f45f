/*
 * Suspend lambda of two arguments that, each time it runs, tells the held TaskExecutorActivity
 * that an exercise is complete; invoke creates a fresh copy bound to the given continuation and
 * runs it at once.
 */
package app.executing.coroutines;

import kotlin.jvm.functions.Function2;
import yoga.face.fitness.executing.TaskExecutorActivity;

/**
 * Notifies TaskExecutorActivity that an exercise has been completed.
 */
public final class CompleteExerciseAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final TaskExecutorActivity activity;

    public CompleteExerciseAction(TaskExecutorActivity activity,
                                   kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The incoming value is not kept, so every copy does the same thing whatever was emitted.
        return new CompleteExerciseAction(activity, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The cast demands a kotlin.Unit value, so an emission of any other type fails here with a
        // ClassCastException.
        return ((CompleteExerciseAction) create((kotlin.Unit) value,
                (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before the activity is notified.
        kotlin.ResultKt.throwOnFailure(result);
        activity.didCompleteExercise();
        return kotlin.Unit.INSTANCE;
    }
}

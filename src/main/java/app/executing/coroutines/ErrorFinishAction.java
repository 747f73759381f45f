/*
 * Suspend lambda run once per emitted Throwable: it shows a long toast with a string resource on
 * the held TaskExecutorActivity and then finishes that activity. invoke builds a new copy for the
 * continuation and runs it directly.
 */
package app.executing.coroutines;

import android.widget.Toast;
import kotlin.jvm.functions.Function2;
import yoga.face.fitness.executing.TaskExecutorActivity;

/**
 * Shows a toast and finishes TaskExecutorActivity for each emitted throwable.
 */
public final class ErrorFinishAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final TaskExecutorActivity activity;

    public ErrorFinishAction(TaskExecutorActivity activity,
                              kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The throwable itself is dropped, so the message shown never depends on which error
        // arrived.
        return new ErrorFinishAction(activity, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ErrorFinishAction) create((Throwable) value,
                (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        TaskExecutorActivity activity = this.activity;
        // The text is looked up by resource id through the activity, and a Toast stays on screen
        // after finish() closes the activity.
        Toast.makeText(activity, activity.getString(2131951899),
                       Toast.LENGTH_LONG).show();
        activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}

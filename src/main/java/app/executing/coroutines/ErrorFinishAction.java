package app.executing.coroutines;

import android.widget.Toast;
import kotlin.jvm.functions.Function2;
import yoga.face.fitness.executing.TaskExecutorActivity;

/**
 * Shows a toast and finishes TaskExecutorActivity for each emitted throwable.
 */
public final class ErrorFinishAction extends za.i_2 implements Function2 {

    public final TaskExecutorActivity activity;

    public ErrorFinishAction(TaskExecutorActivity activity,
                              xa.a_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final xa.a_2 create(Object value, xa.a_2 continuation) {
        // The throwable is not kept, because the toast shows a fixed message whatever the error
        // was.
        return new ErrorFinishAction(activity, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ErrorFinishAction) create((Throwable) value,
                (xa.a_2) continuation)).invokeSuspend(kotlin.Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ya.a_2 COROUTINE_SUSPENDED = ya.a_2.COROUTINE_SUSPENDED;
        // Any failure carried in the result is rethrown here, before the toast is shown.
        ta.n_2.b(result);
        TaskExecutorActivity activity = this.activity;
        // The toast is shown before finish(), while the activity is still valid as a Context.
        Toast.makeText(activity, activity.getString(2131951899),
                       Toast.LENGTH_LONG).show();
        activity.finish();
        return kotlin.Unit.a;
    }
}

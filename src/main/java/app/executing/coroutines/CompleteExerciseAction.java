package app.executing.coroutines;

import kotlin.jvm.functions.Function2;
import yoga.face.fitness.executing.TaskExecutorActivity;

/**
 * Notifies TaskExecutorActivity that an exercise has been completed.
 */
public final class CompleteExerciseAction extends za.i_2 implements Function2 {

    public final TaskExecutorActivity activity;

    public CompleteExerciseAction(TaskExecutorActivity activity,
                                   xa.a_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final xa.a_2 create(Object value, xa.a_2 continuation) {
        // The Unit value carries no information, so it is not stored.
        return new CompleteExerciseAction(activity, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The cast makes any emission other than Unit fail with a ClassCastException.
        return ((CompleteExerciseAction) create((kotlin.Unit) value,
                (xa.a_2) continuation)).invokeSuspend(kotlin.Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ya.a_2 COROUTINE_SUSPENDED = ya.a_2.COROUTINE_SUSPENDED;
        // Any failure carried in the result is rethrown here, so the completion callback does not
        // run after an error.
        ta.n_2.b(result);
        // The activity is notified once for every Unit emitted.
        activity.didCompleteExercise();
        return kotlin.Unit.a;
    }
}

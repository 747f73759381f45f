package app.executing.coroutines;

import app.audio.VolumeState;
import kotlin.jvm.functions.Function2;
import yoga.face.fitness.executing.TaskExecutorActivity;

/**
 * Refreshes the options menu of TaskExecutorActivity on each emitted volume state.
 */
public final class InvalidateMenuAction extends za.i_2 implements Function2 {

    public final TaskExecutorActivity activity;

    public InvalidateMenuAction(TaskExecutorActivity activity,
                                xa.a_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final xa.a_2 create(Object value, xa.a_2 continuation) {
        // The emitted VolumeState is not stored, because any emission at all simply triggers a
        // menu refresh.
        return new InvalidateMenuAction(activity, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The cast makes any emission that is not a VolumeState fail with a ClassCastException.
        return ((InvalidateMenuAction) create((VolumeState) value,
                (xa.a_2) continuation)).invokeSuspend(kotlin.Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ya.a_2 COROUTINE_SUSPENDED = ya.a_2.COROUTINE_SUSPENDED;
        // Any failure carried in the result is rethrown here, before the menu is touched.
        ta.n_2.b(result);
        // The menu is rebuilt so that its items reflect the new volume state.
        activity.invalidateOptionsMenu();
        return kotlin.Unit.a;
    }
}

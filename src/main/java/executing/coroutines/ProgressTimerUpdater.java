/*
 * Suspend lambda fed with a millisecond value that updates the fragment's progress indicator and
 * time label. invoke unboxes the number, and create stores it in elapsedMillis on a new instance.
 * invokeSuspend scales the value against the view model's maximum time, then returns Unit without
 * suspending.
 */
package executing.coroutines;

import java.util.concurrent.TimeUnit;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import yoga.face.fitness.executing.exercise.ExecuteWorkoutFragment;

public final class ProgressTimerUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public long elapsedMillis;
    public final ExecuteWorkoutFragment fragment;

    public ProgressTimerUpdater(ExecuteWorkoutFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProgressTimerUpdater updater = new ProgressTimerUpdater(fragment, continuation);
        updater.elapsedMillis = ((Number) obj).longValue();
        return updater;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        long millis = ((Number) p1).longValue();
        Continuation continuation = (Continuation) p2;
        return ((ProgressTimerUpdater) create(Long.valueOf(millis), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        long elapsed = this.elapsedMillis;
        // toSeconds truncates toward zero, so 2999 ms gives 2 and -500 ms gives 0. The bar shows
        // (max - value) / max: with max 20000 and value 5000 that is 0.75, so progress is 7500,
        // and it falls as the value grows. A maximum of 0 gives NaN or an infinity, which the int
        // cast turns into 0 or an int bound.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(elapsed);
        // Progress is scaled to 0..10000.
        fragment.getBinding().progressIndicator.setProgress((int) ((((float) fragment.getViewModel().getMaxTimeValue() - ((float) elapsed)) / fragment.getViewModel().getMaxTimeValue()) * ((float) 10000)));
        // Because of truncation, values down to -999 ms still show 0. Anything lower leaves the
        // label with its previous text.
        if (seconds >= 0) {
            fragment.setTimeLabelText(String.valueOf(seconds));
        }
        return Unit.INSTANCE;
    }
}

package executing.coroutines;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import app.tasks.ExecutionState.ExerciseState;

import com.elrono.show.repository.util.CustomTypefaceSpan;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;

import yoga.face.fitness.executing.exercise.ExecuteWorkoutFragment;

/**
 * Renders either the remaining repeats as "current/total" or the remaining seconds, depending on
 * isTiming.
 */
public final class RepeatsCounterUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public long elapsedMillis;

    public final ExerciseState state;

    public final int color;

    public final Typeface typeface;

    public final ExecuteWorkoutFragment fragment;

    public RepeatsCounterUpdater(ExerciseState state, int color, Typeface typeface, ExecuteWorkoutFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.color = color;
        this.typeface = typeface;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RepeatsCounterUpdater repeatsCounterUpdater = new RepeatsCounterUpdater(state, color, typeface, fragment, continuation);
        repeatsCounterUpdater.elapsedMillis = ((Number) obj).longValue();
        return repeatsCounterUpdater;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        long millis = ((Number) p1).longValue();
        Continuation continuation = (Continuation) p2;
        return ((RepeatsCounterUpdater) create(Long.valueOf(millis), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        long elapsed = this.elapsedMillis;
        ExerciseState executorData = this.state;
        if (!executorData.isTiming) {
            // Shows "current/total" repeats, highlighting the total.
            float fraction = ((float) (elapsed / ((long) 1000))) / ((float) executorData.time);
            // Example: repeats 10, time 20 and 5000 ms elapsed gives 5/20 = 0.25, so round is 3
            // and the text is 8/10.
            int round = MathKt.roundToInt(((float) executorData.repeats) * fraction);
            ExerciseState current = this.state;
            // The +1 makes the counter start at the total: with 0 elapsed and 10 repeats it shows
            // 10/10.
            int i = (current.repeats - round) + 1;
            SpannableString spannableString = new SpannableString(i + "/" + current.repeats);
            // The color and typeface spans go on the first match of the total text, which can be
            // the current count when the two numbers are equal.
            common.util.SpanHelper.setSpan(spannableString, new ForegroundColorSpan(this.color), String.valueOf(this.state.repeats));
            common.util.SpanHelper.setSpan(spannableString, new CustomTypefaceSpan("Kanit-Regular", this.typeface), String.valueOf(this.state.repeats));
            this.fragment.getBinding().repeatsView.setText(spannableString);
            this.fragment.getBinding().repeatsStaticLabel.setText(this.fragment.getActivityViewModel().getString(2131951948));
        } else {
            // Remaining whole seconds; this becomes negative once elapsed passes time.
            String remainingText = String.valueOf(((long) this.state.time) - elapsed / 1000);
            this.fragment.getBinding().repeatsView.setText(remainingText);
            this.fragment.getBinding().repeatsStaticLabel.setText(this.fragment.getActivityViewModel().getString(2131951951));
        }
        return Unit.INSTANCE;
    }
}

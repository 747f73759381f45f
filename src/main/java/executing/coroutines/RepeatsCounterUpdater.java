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
 * Renders, from the time left on the countdown, either the repeat in progress as "current/total"
 * or the seconds gone, depending on isTiming.
 */
public final class RepeatsCounterUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public long remainingMillis;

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
        repeatsCounterUpdater.remainingMillis = ((Number) obj).longValue();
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
        long remaining = this.remainingMillis;
        ExerciseState executorData = this.state;
        if (!executorData.isTiming) {
            // Shows "current/total" repeats, highlighting the total.
            float fraction = ((float) (remaining / ((long) 1000))) / ((float) executorData.time);
            // The value is the time still left on the countdown. Example: repeats 10, time 20 and
            // 5000 ms left gives 5/20 = 0.25, so round is 3 and the text is 8/10.
            int round = MathKt.roundToInt(((float) executorData.repeats) * fraction);
            ExerciseState current = this.state;
            // The +1 shows the repeat in progress, counting from 1: with the whole time left and
            // 10 repeats it shows 1/10.
            int i = (current.repeats - round) + 1;
            SpannableString spannableString = new SpannableString(i + "/" + current.repeats);
            // The color and typeface spans go on the last match of the total text, the total
            // itself, also when the two numbers are equal.
            common.util.SpanHelper.setSpan(spannableString, new ForegroundColorSpan(this.color), String.valueOf(this.state.repeats));
            common.util.SpanHelper.setSpan(spannableString, new CustomTypefaceSpan("Kanit-Regular", this.typeface), String.valueOf(this.state.repeats));
            this.fragment.getBinding().repeatsView.setText(spannableString);
            this.fragment.getBinding().repeatsStaticLabel.setText(this.fragment.getActivityViewModel().getString(2131951948));
        } else {
            // Whole seconds gone: the time less what is left.
            String elapsedText = String.valueOf(((long) this.state.time) - remaining / 1000);
            this.fragment.getBinding().repeatsView.setText(elapsedText);
            this.fragment.getBinding().repeatsStaticLabel.setText(this.fragment.getActivityViewModel().getString(2131951951));
        }
        return Unit.INSTANCE;
    }
}

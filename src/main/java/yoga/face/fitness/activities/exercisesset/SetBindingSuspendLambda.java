/*
 * Forwards a WidgetStatus into the fragment's video widget. Each invoke call passes through
 * create, which builds a fresh instance sharing the same fragment and holding that call's status.
 * invokeSuspend then applies the status and finishes at once.
 */
package yoga.face.fitness.activities.exercisesset;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.coroutine.SuspendLambda;

import app.continuation.Continuation2;

import app.intrinsics.CoroutineSingletons;

import viewmodelstore.ResultKt;

import app.widget.WidgetStatus;

public final class SetBindingSuspendLambda extends SuspendLambda implements Function2 {
    public Object status;
    public final YogaExercisesSetFragment fragment;

    public SetBindingSuspendLambda(YogaExercisesSetFragment yogaExercisesSetFragment, Continuation2 continuation2) {
        super(2, continuation2);
        this.fragment = yogaExercisesSetFragment;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        SetBindingSuspendLambda setBindingSuspendLambda = new SetBindingSuspendLambda(this.fragment, continuation2);
        setBindingSuspendLambda.status = obj;
        return setBindingSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument is cast to WidgetStatus, so any other type throws ClassCastException here,
        // before the widget is touched.
        return ((SetBindingSuspendLambda) create((WidgetStatus) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown first, so setNewStatus runs only on a successful resume.
        ResultKt.throwOnFailure(obj);
        // The status stored by create is applied to tftVideoWidget through the fragment's binding,
        // and Unit is returned without suspending.
        this.fragment.getBinding().tftVideoWidget.setNewStatus((WidgetStatus) this.status);
        return Unit.INSTANCE;
    }
}

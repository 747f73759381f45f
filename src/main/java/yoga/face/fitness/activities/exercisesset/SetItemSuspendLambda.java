/*
 * Hands a YogaEntity to the fragment's setItem. Each invoke call passes through create, which
 * makes a new instance bound to the same fragment and storing that call's entity. invokeSuspend
 * then runs it to completion.
 */
package yoga.face.fitness.activities.exercisesset;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.coroutine.SuspendLambda;

import app.continuation.Continuation2;

import app.intrinsics.CoroutineSingletons;

import viewmodelstore.ResultKt;

import yoga.face.fitness.db.yoga.entities.YogaEntity;

public final class SetItemSuspendLambda extends SuspendLambda implements Function2 {
    public Object item;
    public final YogaExercisesSetFragment fragment;

    public SetItemSuspendLambda(YogaExercisesSetFragment yogaExercisesSetFragment, Continuation2 continuation2) {
        super(2, continuation2);
        this.fragment = yogaExercisesSetFragment;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        SetItemSuspendLambda setItemSuspendLambda = new SetItemSuspendLambda(this.fragment, continuation2);
        setItemSuspendLambda.item = obj;
        return setItemSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casting to YogaEntity means a wrong argument type fails with ClassCastException before
        // setItem is ever called.
        return ((SetItemSuspendLambda) create((YogaEntity) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, so the fragment only receives an item after a
        // successful resume.
        ResultKt.throwOnFailure(obj);
        // The item set by create is passed to the fragment, and Unit is returned without
        // suspending.
        this.fragment.setItem((YogaEntity) this.item);
        return Unit.INSTANCE;
    }
}

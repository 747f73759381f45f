/*
 * Suspend lambda that passes each YogaEntity it is invoked with to the fragment's setItem and then
 * finishes without ever suspending.
 */
package app.details.loader;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import continuation.Continuation2;
import app.coroutine.SuspendLambda;
import intrinsics.CoroutineSingletons;
import viewmodelstore.ResultKt;

import yoga.face.fitness.db.yoga.entities.YogaEntity;
import yoga.face.fitness.executing.details.ExecutingDetailsFragment;

public final class SetItemLambda extends SuspendLambda implements Function2 {
  public final ExecutingDetailsFragment fragment;
  public Object entity;

  public SetItemLambda(
      final ExecutingDetailsFragment fragment, final Continuation2 completion) {
    super(2, completion);
    this.fragment = fragment;
  }

  @Override
  public final Continuation2 create(final Object value, final Continuation2 completion) {
    // Each call makes a fresh instance that carries its own argument in entity, and invoke then
    // runs that copy, not this one.
    SetItemLambda lambda = new SetItemLambda(this.fragment, completion);
    lambda.entity = value;
    return lambda;
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    return ((SetItemLambda) this.create(((YogaEntity) value), (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed resume result is rethrown here; otherwise the stored entity is cast back, applied,
    // and Unit is returned at once.
    ResultKt.throwOnFailure(result);
    YogaEntity item = (YogaEntity) this.entity;
    this.fragment.setItem(item);
    return Unit.INSTANCE;
  }
}

/*
 * Suspend lambda that forwards each VideoStatus it receives to the video widget in the fragment's
 * binding, then completes at once without suspending.
 */
package app.details.loader;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import continuation.Continuation2;
import app.coroutine.SuspendLambda;
import intrinsics.CoroutineSingletons;
import viewmodelstore.ResultKt;

import video.VideoStatus;
import yoga.face.fitness.executing.details.ExecutingDetailsFragment;

public final class SetVideoStatusLambda extends SuspendLambda
    implements Function2 {
  public final ExecutingDetailsFragment fragment;
  public Object status;

  public SetVideoStatusLambda(
      final ExecutingDetailsFragment fragment, final Continuation2 completion) {
    super(2, completion);
    this.fragment = fragment;
  }

  @Override
  public final Continuation2 create(final Object value, final Continuation2 completion) {
    SetVideoStatusLambda lambda = new SetVideoStatusLambda(this.fragment, completion);
    // The value is stored on the new instance, not on this one, because invoke runs the copy
    // created here.
    lambda.status = value;
    return lambda;
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    return ((SetVideoStatusLambda) this.create(((VideoStatus) value), (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed resume is propagated first; only then is the status cast back from the Object field
    // and sent to setNewStatus.
    ResultKt.throwOnFailure(result);
    VideoStatus videoStatus = (VideoStatus) this.status;
    fragment.getBinding().videoWidget.setNewStatus(videoStatus);
    return Unit.INSTANCE;
  }
}

/*
 * Three-argument coroutine step that logs an error's message at debug level under the tag TAG.
 * invoke stores its second argument as error in a new instance and runs it at once; the first
 * argument is not read. It never suspends and returns Unit.
 */
package yoga.face.fitness.activities.main.premium;

import android.util.Log;

import kotlin.Unit;

import app.coroutine.SuspendLambda;

import app.contracts.ThreeArgFunction;

import result.ResultKt;

import continuation.Continuation2;

import intrinsics.CoroutineSingletons;

public final class PremiumErrorLogger extends SuspendLambda implements ThreeArgFunction {
    public Throwable error;

    public PremiumErrorLogger(final Continuation2 continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(final Object collector, final Object throwable, final Object continuation) {
        final PremiumErrorLogger errorLogger = new PremiumErrorLogger((Continuation2) continuation);
        errorLogger.error = (Throwable) throwable;
        // Runs on a fresh instance, so each error is logged by its own logger.
        return errorLogger.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object outcome) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(outcome);
        // String.valueOf turns a null message into the text "null" rather than throwing.
        Log.d("TAG", String.valueOf(this.error.getMessage()));
        return Unit.INSTANCE;
    }
}

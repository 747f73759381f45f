/*
 * Coroutine step that receives a list and publishes the result of ListUtilsKt.copyList on it as
 * the PremiumViewModel data state. invoke goes through create, which makes a fresh instance
 * holding the list in data, and then runs invokeSuspend on it. invokeSuspend sets the state flow's
 * value without suspending and returns Unit.
 */
package yoga.face.fitness.activities.main.premium;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.coroutine.SuspendLambda;

import flow.MutableStateFlowImpl;

import collections.ListUtilsKt;

import result.ResultKt;

import continuation.Continuation2;

import intrinsics.CoroutineSingletons;

public final class PremiumDataLoader extends SuspendLambda implements Function2 {
    public Object data;
    public final PremiumViewModel viewModel;

    public PremiumDataLoader(final PremiumViewModel premiumViewModel, final Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = premiumViewModel;
    }

    @Override
    public final Continuation2 create(final Object value, final Continuation2 continuation) {
        final PremiumDataLoader premiumDataLoader = new PremiumDataLoader(this.viewModel, continuation);
        premiumDataLoader.data = value;
        return premiumDataLoader;
    }

    @Override
    public final Object invoke(final Object value, final Object continuation) {
        // Each call works on a new instance, so data is never shared between calls.
        return ((PremiumDataLoader) this.create((List) value, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object outcome) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the outcome is rethrown before the list is read.
        ResultKt.throwOnFailure(outcome);
        final List list = (List) this.data;
        ((MutableStateFlowImpl) this.viewModel._dataState).setValue(ListUtilsKt.copyList((Iterable) list));
        return Unit.INSTANCE;
    }
}

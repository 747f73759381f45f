/*
 * Suspend lambda that takes a list and sets it as the view model's presentation state, returning
 * Unit without suspending. create stores the argument in items on a new instance bound to the same
 * view model. invoke calls create and then invokeSuspend, so each invocation works on its own
 * list.
 */
package feature.preloading.internal;

import java.util.List;

import app.coroutine.SuspendLambda;
import coroutines.Continuation2;
import flow.MutableStateFlowImpl;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import viewmodelstore.ResultKt;

import yoga.face.fitness.feature.preloading.ui.AbstractPreloadingViewModel;

public final class PublishItemsCoroutine extends SuspendLambda implements Function2 {
    public final /* synthetic */ AbstractPreloadingViewModel viewModel;
    /**
     * Holds the list passed to create; invokeSuspend reads it once.
     */
    public Object items;

    public PublishItemsCoroutine(AbstractPreloadingViewModel preloadingViewModel, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = preloadingViewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        PublishItemsCoroutine publishItemsCoroutine = new PublishItemsCoroutine(viewModel, continuation);
        publishItemsCoroutine.items = obj;
        return publishItemsCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PublishItemsCoroutine) create((List) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutine.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((MutableStateFlowImpl) viewModel.getPresentationState()).setValue((List) items);
        return Unit.INSTANCE;
    }
}

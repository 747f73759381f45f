/*
 * Suspend lambda that receives a list, publishes it to the view model's items state, then starts
 * downloading it. Because create stores the argument on a fresh instance, each invocation carries
 * its own list. invokeSuspend runs without suspending and returns Unit.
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

public final class LoadItemsCoroutine extends SuspendLambda implements Function2 {
    public final /* synthetic */ AbstractPreloadingViewModel viewModel;
    /**
     * Set only by create; holds the list this instance will handle.
     */
    public Object items;

    public LoadItemsCoroutine(AbstractPreloadingViewModel preloadingViewModel, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = preloadingViewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        LoadItemsCoroutine loadItemsCoroutine = new LoadItemsCoroutine(viewModel, continuation);
        loadItemsCoroutine.items = obj;
        return loadItemsCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadItemsCoroutine) create((List) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = (List) items;
        AbstractPreloadingViewModel viewModel = this.viewModel;
        ((MutableStateFlowImpl) viewModel.getItemsState()).setValue(list);
        viewModel.startDownloading(list);
        return Unit.INSTANCE;
    }
}

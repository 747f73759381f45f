/*
 * Suspend lambda that, when invoked, shows an error AlertDialog over the preloading activity and
 * then clears the view model's error state. The dialog's message and button labels come from view
 * model string lookups. The positive button uses PreloadingDialogListener kind 0 to restart
 * downloading, and the negative button uses kind 1 to finish the activity. invokeSuspend never
 * suspends; it runs straight through and returns Unit.
 */
package feature.preloading.internal;

import androidx.appcompat.app.AlertDialog;

import app.coroutine.SuspendLambda;
import com.facebook.internal.q0_2;
import coroutines.Continuation2;
import flow.MutableStateFlowImpl;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import viewmodelstore.ResultKt;

import yoga.face.fitness.feature.preloading.ui.AbstractPreloadingActivity;

public final class ErrorDialogCoroutine extends SuspendLambda implements Function2 {
    public final /* synthetic */ AbstractPreloadingActivity activity;

    public ErrorDialogCoroutine(AbstractPreloadingActivity preloadingActivity, Continuation2 completion) {
        super(2, completion);
        this.activity = preloadingActivity;
    }

    @Override // app.coroutine.SuspendLambda
    public final Continuation2 create(Object obj, Continuation2 completion) {
        // The Throwable argument is dropped, so the dialog's content does not depend on which
        // error occurred.
        return new ErrorDialogCoroutine(this.activity, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorDialogCoroutine) create((Throwable) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutine.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AbstractPreloadingActivity preloadingActivity = this.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(preloadingActivity);
        builder.setMessage(preloadingActivity.getViewModel().getString(2131951769));
        builder.setOnCancelListener(new q0_2(1, preloadingActivity));
        builder.setPositiveButton(preloadingActivity.getViewModel().getString(2131951695), new PreloadingDialogListener(0, preloadingActivity));
        builder.setNegativeButton(preloadingActivity.getViewModel().getString(17039360), new PreloadingDialogListener(1, preloadingActivity));
        builder.show();
        ((MutableStateFlowImpl) preloadingActivity.getViewModel().getErrorState()).setValue(null);
        return Unit.INSTANCE;
    }
}

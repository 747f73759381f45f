/*
 * Holds the subscription screen's state: a fixed list of three plan items, the selected item and
 * the plan that selection maps to. Selection flows through a BehaviorSubject that starts on the
 * first list item. A subscription made in the constructor copies each emitted item's SKU into the
 * current plan, so callers only push items into the subject and read getSubscription. Product
 * queries and purchases are handed to the billing repository as suspending calls. The selection
 * subscription is disposed in onCleared.
 */
package yoga.face.fitness.activities.subscription.def;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.BillingRepository;
import app.billing.ProductInfo;
import app.billing.PurchaseResult;
import app.subscription.di.keys.SubscriptionItem;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import app.locale.LocaleRepository;
import app.texts.SelectionMode;
import app.texts.TestingManager;
import app.yoga.model.SubscriptionPlan;
import yoga.face.fitness.util.LocaleViewModel;

public final class SubscriptionViewModel extends LocaleViewModel {

    private final BillingRepository payrollModule;

    private final TestingManager testingManager;

    private final Flow<SelectionMode> subscriptionTest;

    /**
     * Replays the latest selection to each new subscriber, so a screen that subscribes late still
     * sees the current item.
     */
    private final BehaviorSubject<SubscriptionItem> selectionSubject;

    private final List<SubscriptionItem> subscriptionsList;

    /**
     * Starts as the monthly plan. The constructor's subscription then overwrites it at once with
     * the first item's SKU, and again on every later selection.
     */
    private SubscriptionPlan subscription;

    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposable;

    public SubscriptionViewModel(BillingRepository billingRepository, TestingManager testingManager, LocaleRepository localeRepository) {
        super(localeRepository);
        this.payrollModule = billingRepository;
        this.testingManager = testingManager;
        this.subscriptionTest = testingManager.getSubscriptionFlow();
        this.selectionSubject = BehaviorSubject.create();
        this.subscriptionsList = new ArrayList<>();
        SubscriptionPlan plan = SubscriptionPlan.MONTHLY_SUBSCRIPTION;
        this.subscription = plan;
        this.disposable = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        // List order is fixed: a free trial built on the monthly plan, then quarterly, then
        // annual. Index 0 is the default selection.
        this.subscriptionsList.add(new SubscriptionItem.FreeTrialItem(plan));
        this.subscriptionsList.add(SubscriptionItem.QuarterlyItem.INSTANCE);
        this.subscriptionsList.add(SubscriptionItem.AnnualItem.INSTANCE);
        BehaviorSubject<SubscriptionItem> subject = this.selectionSubject;
        List<SubscriptionItem> list = this.subscriptionsList;
        // Emitted before the subscribe below. The subject keeps this item and replays it on
        // subscribe, so the callback runs immediately and sets subscription from its SKU.
        subject.onNext(list.get(0));
        Disposable subscribe = this.selectionSubject
                .subscribe(new Consumer<SubscriptionItem>() {
                    @Override
                    public final void accept(SubscriptionItem it) {
                        SubscriptionViewModel.this.setSubscription(it.getSku());
                    }
                });
        // The callback's handle is kept only through this.disposable. onCleared calls dispose() on
        // that same object.
        io.reactivex.rxjava3.kotlin.DisposableKt.plusAssign(this.disposable, subscribe);
    }

    public final BehaviorSubject<SubscriptionItem> getSelectionSubject() {
        return this.selectionSubject;
    }

    public final SubscriptionPlan getSubscription() {
        return this.subscription;
    }

    public final Flow<SelectionMode> getSubscriptionTest() {
        return this.subscriptionTest;
    }

    /**
     * Suspending call. The repository's product list comes back through the continuation, or the
     * coroutine suspension marker is returned while it is pending.
     */
    public final Object getSubscriptionsDetails(Continuation<? super List<ProductInfo>> continuation) {
        return this.payrollModule.queryProducts(continuation);
    }

    public final List<SubscriptionItem> getSubscriptionsList() {
        return this.subscriptionsList;
    }

    @Override
    public void onCleared() {
        // Disposing first stops the selection callback from writing to this view model after it is
        // cleared.
        this.disposable.dispose();
        super.onCleared();
    }

    public final void setSubscription(SubscriptionPlan subscription) {
        this.subscription = subscription;
    }

    public final Object subscriptionFlow(AppCompatActivity activity, SubscriptionPlan subscription, Continuation<? super PurchaseResult> continuation) {
        // Uses the plan passed in, not the stored selection, and tags the purchase with the source
        // "subscription". The result arrives through the continuation.
        return this.payrollModule.launchPurchase(activity, subscription, "subscription", continuation);
    }
}

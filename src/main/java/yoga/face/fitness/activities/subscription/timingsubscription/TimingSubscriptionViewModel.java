/*
 * Drives the timed offer screen: a one-second countdown from five minutes, plus billing calls for
 * one fixed plan. start runs a main-thread interval that lowers timeValue by one on each tick. The
 * interval pushes the new value into timeSubject, or completes the subject when the value reaches
 * zero. stop disposes that interval. Product queries and purchases go to the billing repository as
 * suspending calls, tied to the one-subscription plan unless a plan is passed in.
 */
package yoga.face.fitness.activities.subscription.timingsubscription;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.BillingRepository;
import app.billing.ProductInfo;
import app.billing.PurchaseResult;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;

import app.locale.LocaleRepository;
import app.yoga.model.SubscriptionPlan;
import app.preferences.UserLocalRepository;
import yoga.face.fitness.util.LocaleViewModel;

public final class TimingSubscriptionViewModel extends LocaleViewModel {

    private final UserLocalRepository profileRepository;

    private final BillingRepository payrollModule;

    private final BehaviorSubject<Long> timeSubject;

    /**
     * Seconds left. start does not reset it, so stopping and starting again resumes from the
     * current value.
     */
    private long timeValue;

    private Disposable disposable;

    public TimingSubscriptionViewModel(UserLocalRepository profileRepository, BillingRepository payrollRepository, LocaleRepository localeRepository) {
        super(localeRepository);
        this.profileRepository = profileRepository;
        this.payrollModule = payrollRepository;
        // Countdown starts at five minutes, in seconds.
        this.timeValue = TimeUnit.MINUTES.toSeconds(5L);
        // Seeded with 300 so a subscriber sees the full time before the first tick.
        this.timeSubject = BehaviorSubject.createDefault(this.timeValue);
    }

    public final SubscriptionPlan getCurrentSubscription() {
        return SubscriptionPlan.ONE_SUBSCRIPTION;
    }

    /**
     * Passes the fixed plan to the repository's purchase call and returns its ProductInfo result
     * through the continuation.
     */
    public final Object getSubscriptionsDetail(Continuation<? super ProductInfo> continuation) {
        return this.payrollModule.purchase(getCurrentSubscription(), continuation);
    }

    public final Object getSubscriptionsDetails(Continuation<? super List<ProductInfo>> continuation) {
        return this.payrollModule.queryProducts(continuation);
    }

    public final BehaviorSubject<Long> getTimeSubject() {
        return this.timeSubject;
    }

    public final long getTimeValue() {
        return this.timeValue;
    }

    public final void setTimeValue(long timeValue) {
        this.timeValue = timeValue;
    }

    public final void start() {
        // Disposes any earlier interval first, so calling start twice never runs two timers that
        // each subtract a second per tick.
        stop();
        this.disposable = Observable.interval(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public final void accept(Long it) {
                        TimingSubscriptionViewModel.this.setTimeValue(TimingSubscriptionViewModel.this.getTimeValue() - 1L);
                        // Checked after the decrement. From 300 the value becomes 299 and is
                        // emitted. From 1 it becomes 0 and the subject completes instead, so
                        // observers never receive 0.
                        if (TimingSubscriptionViewModel.this.getTimeValue() <= 0L) {
                            TimingSubscriptionViewModel.this.getTimeSubject().onComplete();
                        } else {
                            TimingSubscriptionViewModel.this.getTimeSubject().onNext(TimingSubscriptionViewModel.this.getTimeValue());
                        }
                    }
                }, ErrorIgnoringConsumer.INSTANCE);
    }

    /**
     * Does nothing before the first start. The reference is not cleared, so a later call disposes
     * the same object again, which RxJava treats as a no-op.
     */
    public final void stop() {
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public final Object subscriptionFlow(AppCompatActivity activity, SubscriptionPlan subscription, Continuation<? super PurchaseResult> continuation) {
        return this.payrollModule.launchPurchase(activity, subscription, "new_timing", continuation);
    }

    public final Object subscriptionFlow(AppCompatActivity activity, Continuation<? super PurchaseResult> continuation) {
        // Same as the overload above with the plan fixed to getCurrentSubscription. Both tag the
        // purchase with the source "new_timing".
        return this.payrollModule.launchPurchase(activity, getCurrentSubscription(), "new_timing", continuation);
    }
}

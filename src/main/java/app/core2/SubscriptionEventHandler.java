/*
 * Fulfils the purchase callbacks. Confirmation is delegated to the subscription repository's
 * backend post, and purchase reports become subscription-store analytics events.
 */
package app.core2;

import app.analytics.events.AnalyticsTracker;

import app.billing.PurchaseHandler;

import app.yoga.model.analytics.SubscriptionStoreEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SubscriptionEventHandler implements PurchaseHandler {
  public final SubscriptionRepository backendRepository;

  public final AnalyticsTracker eventFacade;

  public SubscriptionEventHandler(SubscriptionRepository backendRepository, AnalyticsTracker eventFacade) {
    this.backendRepository = backendRepository;
    this.eventFacade = eventFacade;
  }

  @Override
  public Object awaitConfirmation(String purchaseToken, String sku, Continuation<? super Unit> continuation) {
    Object object = this.backendRepository.sendSubscription(purchaseToken, sku, (Continuation) continuation);
    // If the backend call suspends, the suspension marker is passed up so the caller suspends too;
    // otherwise the response is discarded and Unit is returned.
    return (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) ? object : Unit.INSTANCE;
  }

  @Override
  public void reportPurchase(double amount, String sku, String source) {
    // Amount, sku and source are passed through unchanged, in that order.
    this.eventFacade.logSubscription(new SubscriptionStoreEvent(amount, sku, source));
  }
}

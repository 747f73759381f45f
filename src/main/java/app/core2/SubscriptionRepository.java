/*
 * Posts a purchase to the backend as a SubscriptionDto that pairs the token and sku with
 * identifiers read from the analytics module at call time.
 */
package app.core2;

import app.analytics.events.AnalyticsFacade;

import app.backend.api.SubscriptionApi;

import kotlin.coroutines.Continuation;

import yoga.face.fitness.repository.backend.dto.DefaultResponseDto;
import yoga.face.fitness.repository.backend.dto.SubscriptionDto;

public final class SubscriptionRepository {
  public final SubscriptionApi backend;

  public final AnalyticsFacade analytics;

  public SubscriptionRepository(SubscriptionApi backendInterface, AnalyticsFacade analyticsModule) {
    this.backend = backendInterface;
    this.analytics = analyticsModule;
  }

  public final Object sendSubscription(String purchaseToken, String sku, Continuation<? super DefaultResponseDto> continuation) {
    // Field order is token, anonymous id, session id, device id, sku. The API's result, including
    // a suspension marker, is returned as is.
    return this.backend.postSubscription(new SubscriptionDto(purchaseToken, this.analytics
        .getAnonymousId(), this.analytics
        .getSessionId(), this.analytics
        .getDeviceId(), sku), continuation);
  }
}

/*
 * Incoming messages go to the OfferNotifier unless their data carries the uninstall-tracking key.
 * New tokens are stored as the analytics user id. Both fields must be assigned before the
 * callbacks run, or the callbacks throw.
 */
package com.pelvinex.service;

import com.google.firebase.messaging.RemoteMessage;

import app.analytics.events.AnalyticsFacade;
import lib.messaging.service.BaseMessagingService;

import kotlin.jvm.internal.Intrinsics;

import app.ads.install.OfferNotifier;

/* Push receiver: hands incoming messages to the push repository, skipping uninstall-tracking
pings, and passes refreshed tokens to the analytics module. */
public final class FcmReceiverService extends BaseMessagingService {

    /**
     * Must be set before any message arrives; otherwise onMessageReceived throws
     * UninitializedPropertyAccessException.
     */
    public OfferNotifier adwarePushRepository;
    public AnalyticsFacade analyticsModule;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        // The base service sees every message, including the ones filtered out below.
        super.onMessageReceived(remoteMessage);

        // Messages whose data contains this key stop here and never reach the OfferNotifier.
        if (remoteMessage.getData().containsKey("af-uinstall-tracking")) {
            return;
        }

        OfferNotifier offerNotifier = adwarePushRepository;
        if (offerNotifier != null) {
            offerNotifier.handleRemoteMessage(remoteMessage);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adwarePushRepository");
            throw null;
        }
    }

    @Override
    public void onNewToken(String newToken) {
        Intrinsics.checkNotNullParameter(newToken, "newToken");
        super.onNewToken(newToken);

        AnalyticsFacade analyticsFacade = analyticsModule;
        if (analyticsFacade != null) {
            // The raw push token itself becomes the analytics user id, replacing it on each
            // refresh.
            analyticsFacade.setUserId(newToken);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsModule");
            throw null;
        }
    }
}

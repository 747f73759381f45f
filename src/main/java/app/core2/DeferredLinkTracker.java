/*
 * Looks up a deferred app link once, asynchronously, and turns any target URL it finds into a
 * referrer analytics event. trackDeferredDeepLink hands the stored Context to AppLinkData, and the
 * completion handler later reports through the stored tracker.
 */
package app.core2;

import android.content.Context;
import android.net.Uri;

import com.facebook.applinks.AppLinkData;

import app.analytics.events.AnalyticsTracker;

import app.yoga.model.analytics.AnalyticsEvent;

public final class DeferredLinkTracker {
  public final Context context;

  public final AnalyticsTracker eventController;

  public DeferredLinkTracker(Context context, AnalyticsTracker eventController) {
    this.context = context;
    this.eventController = eventController;
  }

  public final void trackDeferredDeepLink() {
    AppLinkData.fetchDeferredAppLinkData(this.context, new AppLinkData.CompletionHandler() {
          @Override
          public final void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
            // A null result means no deferred link was found, so nothing is logged; nothing is
            // logged either when the link has no target URI.
            if (appLinkData != null) {
              Uri targetUri = appLinkData.getTargetUri();
              if (targetUri != null) {
                String urlString = targetUri.toString();
                if (urlString != null) {
                  DeferredLinkTracker.this.eventController.logEvent(
                      new AnalyticsEvent.ReferrerEvent(urlString));
                }
              }
            }
          }
        });
  }
}

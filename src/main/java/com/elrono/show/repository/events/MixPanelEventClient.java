/*
 * Forwards analytics to Mixpanel: logged events and subscription events are tracked by name with
 * their properties, and profile updates set people properties. initialize must run first, because
 * until then mixPanel is null and each sending method silently drops its input. The first
 * initialize also registers a process-wide lifecycle observer that flushes Mixpanel when the app's
 * process is stopped. The inner listener reaches the instance through the two static accessors.
 */
package com.elrono.show.repository.events;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.analytics.events.AnalyticsEvent;
import app.analytics.events.AnalyticsProvider;
import app.analytics.events.AnalyticsProviderBase;
import app.analytics.EventPrototype;
import app.analytics.events.EventProvider;
import app.analytics.events.EventSource;
import app.analytics.events.PrototypeSource;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class MixPanelEventClient extends AnalyticsProviderBase {
    /**
     * Optional user id; when null, initialize skips identify.
     */
    public final String distinctId;
    /**
     * Stays null until initialize and is never reset afterwards, so its null check doubles as the
     * "initialized" flag for sending and for observer registration.
     */
    public MixpanelAPI mixPanel;
    /**
     * Required key handed to MixpanelAPI.getInstance together with the Application.
     */
    public final String mixPanelIdentifier;

    /**
     * Only the ON_STOP handler does any work; the ON_START and ON_CREATE handlers are empty.
     */
    public final class ForegroundBackgroundListener implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public final void startSomething() {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        public final void createSomething() {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public final void stopSomething() {
            // ProcessLifecycleOwner sends ON_STOP when the app leaves the foreground, so queued
            // data is flushed then. The null check keeps requireMixPanel from throwing.
            if (MixPanelEventClient.getMixPanelOrNull(MixPanelEventClient.this) != null) {
                MixPanelEventClient.requireMixPanel(MixPanelEventClient.this).flush();
            }
        }
    }

    /**
     * Registers with the base class under the MIXPANEL provider value. mixPanelIdentifier must be
     * non-null, but distinctId may be null.
     */
    public MixPanelEventClient(String mixPanelIdentifier, String distinctId) {
        super(AnalyticsProvider.MIXPANEL.getValue());
        Intrinsics.checkNotNullParameter(mixPanelIdentifier, "mixPanelIdentifier");
        this.mixPanelIdentifier = mixPanelIdentifier;
        this.distinctId = distinctId;
    }

    /**
     * Returns null before initialize has run.
     */
    public static final MixpanelAPI getMixPanelOrNull(MixPanelEventClient mixPanelEventClient) {
        return mixPanelEventClient.mixPanel;
    }

    /**
     * When the field is null it throws UninitializedPropertyAccessException naming "mixPanel". The
     * trailing throw null is never reached.
     */
    public static final MixpanelAPI requireMixPanel(MixPanelEventClient mixPanelEventClient) {
        MixpanelAPI mixpanelAPI = mixPanelEventClient.mixPanel;
        if (mixpanelAPI != null) {
            return mixpanelAPI;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mixPanel");
        throw null;
    }

    @Override
    public void initialize(Application application) {
        Intrinsics.checkNotNullParameter(application, "app");
        // Only the first call adds the observer, because mixPanel is still null then, so repeated
        // initialize calls don't stack flush listeners.
        if (this.mixPanel == null) {
            LifecycleOwner lifecycleOwner = ProcessLifecycleOwner.get();
            Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "ProcessLifecycleOwner.get()");
            lifecycleOwner.getLifecycle().addObserver(new ForegroundBackgroundListener());
        }
        // A fresh getInstance result replaces the field on every call, not only the first.
        MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(application, this.mixPanelIdentifier);
        Intrinsics.checkNotNullExpressionValue(mixpanelAPI, "MixpanelAPI.getInstance(app, mixPanelIdentifier)");
        this.mixPanel = mixpanelAPI;
        String distinctId = this.distinctId;
        // The else branch can't run, because the instance was already checked non-null above.
        if (distinctId != null) {
            if (mixpanelAPI != null) {
                mixpanelAPI.identify(distinctId);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mixPanel");
                throw null;
            }
        }
    }

    @Override
    public void sendProfileUpdate(PrototypeSource prototypeSource) {
        Intrinsics.checkNotNullParameter(prototypeSource, "prototypeInterface");
        // Before initialize the profile properties are dropped, not queued.
        if (this.mixPanel != null) {
            MixpanelAPI mixpanelAPI = this.mixPanel;
            if (mixpanelAPI != null) {
                // The properties map is wrapped in a JSONObject and set on the people profile.
                mixpanelAPI.getPeople().set(new JSONObject(prototypeSource.getPropertyPrototype().getProperties()));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mixPanel");
                throw null;
            }
        }
    }

    @Override
    public void trackSubscriptionEvent(EventProvider eventProvider) {
        Intrinsics.checkNotNullParameter(eventProvider, "subscriptionInterface");
        if (this.mixPanel != null) {
            AnalyticsEvent event = eventProvider.getEvent();
            MixpanelAPI mixpanelAPI = this.mixPanel;
            if (mixpanelAPI != null) {
                // The event's name and its property map go to Mixpanel as one tracked event.
                mixpanelAPI.track(event.getEventName(), new JSONObject(event.getProperties()));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mixPanel");
                throw null;
            }
        }
    }

    @Override
    public void logEvent(EventSource eventSource) {
        Intrinsics.checkNotNullParameter(eventSource, "event");
        if (this.mixPanel != null) {
            EventPrototype eventPrototype = eventSource.getEventPrototype();
            MixpanelAPI mixpanelAPI = this.mixPanel;
            if (mixpanelAPI != null) {
                // Same path as trackSubscriptionEvent, but the name and properties come from the
                // event prototype.
                mixpanelAPI.track(eventPrototype.getEventName(), new JSONObject(eventPrototype.getProperties()));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mixPanel");
                throw null;
            }
        }
    }
}

package app.analytics.events;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * The app-wide analytics entry point: it holds the analytics providers, initializes them once at
 * app start and hands every event, profile update and subscription event to each of them. It also
 * keeps the ids the backend receives with a purchase: the device id, an anonymous id kept across
 * starts, and a session id new on each start.
 */
public class AnalyticsFacade {
    static final String PREFS = "analytics";
    static final String KEY_ANONYMOUS_ID = ":analytics:anonymous:id";
    static final String KEY_USER_ID = ":analytics:user:id";

    private final Context context;
    private final List<AnalyticsProviderBase> providers;
    private final String sessionId = UUID.randomUUID().toString();
    private boolean initialized;

    public AnalyticsFacade(Context context, AnalyticsProviderBase... providers) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.providers = Collections.unmodifiableList(new ArrayList<>(Arrays.asList(providers)));
    }

    /**
     * Initializes each provider; later calls do nothing.
     */
    public void initialize(Application application) {
        if (initialized) {
            return;
        }
        initialized = true;
        for (AnalyticsProviderBase provider : providers) {
            provider.initialize(application);
        }
    }

    public void logEvent(EventSource event) {
        for (AnalyticsProviderBase provider : providers) {
            provider.logEvent(event);
        }
    }

    public void sendProfileUpdate(PrototypeSource prototypeSource) {
        for (AnalyticsProviderBase provider : providers) {
            provider.sendProfileUpdate(prototypeSource);
        }
    }

    public void trackSubscriptionEvent(EventProvider eventProvider) {
        for (AnalyticsProviderBase provider : providers) {
            provider.trackSubscriptionEvent(eventProvider);
        }
    }

    /**
     * The Android id of this device; null where the system has none.
     */
    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * A random id made on the first call and kept in the preferences, so it stays the same across
     * starts.
     */
    public synchronized String getAnonymousId() {
        SharedPreferences prefs = preferences();
        String id = prefs.getString(KEY_ANONYMOUS_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_ANONYMOUS_ID, id).apply();
        }
        return id;
    }

    /**
     * New for each process start.
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * Stores the id the user is known by (the push token, from the messaging service).
     */
    public void setUserId(String userId) {
        preferences().edit().putString(KEY_USER_ID, userId).apply();
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}

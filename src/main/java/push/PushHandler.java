package push;

import android.content.Context;

import java.util.Map;

import app.ads.install.OfferNotifier;

/**
 * What the app does with a push from either push service: a message shows its offer, a token is
 * kept.
 */
public final class PushHandler {
    static final String PREFS = "push";
    static final String KEY_TOKEN = "token";

    private final Context context;
    private final OfferNotifier offerNotifier;

    public PushHandler(Context context) {
        this.context = context;
        this.offerNotifier = new OfferNotifier(context);
    }

    public void handleMessage(Map<String, String> data) {
        offerNotifier.showOffer(data);
    }

    public void handleToken(String token) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_TOKEN, token).apply();
    }
}

package yoga.face.fitness.activities.main;

import j.a.b.b;
import j.a.b.e_2;

import org.json.JSONObject;

/**
 * Referral session callback that ignores both the parameters and any error.
 */
public final class NoOpReferralInitListener implements b.h_2 {
    public static final NoOpReferralInitListener INSTANCE = new NoOpReferralInitListener();

    public NoOpReferralInitListener() {
    }

    @Override
    public final void a(JSONObject params, e_2 error) {
    }
}

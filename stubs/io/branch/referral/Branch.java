// Stand-in for the Branch SDK (io.branch.sdk.android:library): Branch. There is no Branch key or
// server here: a session start reports to its callback that Branch could not be reached (no
// referring link).
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import org.json.JSONObject;

public class Branch {
    private static Branch instance;

    private Branch() {
    }

    /** Creates the instance on the first call (the key would come from the manifest). */
    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    /** The instance made by getAutoInstance, or null before that. */
    public static synchronized Branch getInstance() {
        return instance;
    }

    public void setIdentity(String userIdentity) {
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder();
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    /** Starts (init) or restarts (reInit, on a new intent) the Branch session of an activity. */
    public static class InitSessionBuilder {
        private BranchReferralInitListener callback;

        InitSessionBuilder() {
        }

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        public InitSessionBuilder withData(Uri data) {
            return this;
        }

        public void init() {
            if (callback != null) {
                callback.onInitFinished(new JSONObject(), new BranchError("Trouble initializing Branch. Check network connectivity."));
            }
        }

        public void reInit() {
            init();
        }
    }

    /** Receives the link that BranchUniversalObject.generateShortUrl made, or the error. */
    public interface BranchLinkCreateListener {
        void onLinkCreate(String url, BranchError error);
    }
}

// Stand-in for the Branch SDK (io.branch.sdk.android:library): Branch. There is no Branch key or
// server here: the instance keeps the user identity it is given, and a session start reports to its
// callback that Branch could not be reached (no referring link).
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import org.json.JSONObject;

public class Branch {
    private static Branch instance;

    private final Context context;
    private String identity;

    private Branch(Context context) {
        this.context = context;
    }

    /** Creates the instance on the first call (the key would come from the manifest). */
    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) {
            Context application = context.getApplicationContext();
            instance = new Branch(application != null ? application : context);
        }
        return instance;
    }

    /** The instance made by getAutoInstance, or null before that. */
    public static synchronized Branch getInstance() {
        return instance;
    }

    public void setIdentity(String userIdentity) {
        this.identity = userIdentity;
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder(activity);
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    /** Starts (init) or restarts (reInit, on a new intent) the Branch session of an activity. */
    public static class InitSessionBuilder {
        private final Activity activity;
        private BranchReferralInitListener callback;
        private Uri data;

        InitSessionBuilder(Activity activity) {
            this.activity = activity;
        }

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        public InitSessionBuilder withData(Uri data) {
            this.data = data;
            return this;
        }

        public void init() {
            if (callback != null) {
                callback.onInitFinished(new JSONObject(), new BranchError("Trouble initializing Branch. Check network connectivity.",
                        BranchError.ERR_BRANCH_NO_CONNECTIVITY));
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

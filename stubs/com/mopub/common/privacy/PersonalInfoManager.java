// Stand-in for the MoPub SDK's GDPR consent manager. With no ad server to say the user is in a
// consent region, no consent dialog is needed; a dialog load asked for anyway fails.
package com.mopub.common.privacy;

import android.os.Handler;
import android.os.Looper;

import com.mopub.mobileads.MoPubErrorCode;

public final class PersonalInfoManager {
    public PersonalInfoManager() {
    }

    public boolean shouldShowConsentDialog() {
        return false;
    }

    public void loadConsentDialog(final ConsentDialogListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onConsentDialogLoadFailed(MoPubErrorCode.NO_CONNECTION);
            }
        });
    }

    public boolean isConsentDialogReady() {
        return false;
    }

    public boolean showConsentDialog() {
        return false;
    }
}

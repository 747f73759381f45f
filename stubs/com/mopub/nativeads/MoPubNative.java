// Stand-in for the MoPub SDK's native ad request. The ad server is out of reach, so every request
// ends in "no fill", reported to the listener on the main thread as the SDK does.
package com.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class MoPubNative {
    private MoPubNativeNetworkListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void registerAdRenderer(MoPubAdRenderer renderer) {
    }

    public void setLocalExtras(Map<String, Object> extras) {
    }

    /** The targeting parameters change nothing here: every request ends in "no fill". */
    public void makeRequest(RequestParameters requestParameters) {
        makeRequest();
    }

    public void makeRequest() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }
}

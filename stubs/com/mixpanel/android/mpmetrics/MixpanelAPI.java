// Stand-in for the Mixpanel SDK (com.mixpanel.android:mixpanel-android): its servers are out of
// reach, so events and profile updates are dropped.
package com.mixpanel.android.mpmetrics;

import android.content.Context;

import org.json.JSONObject;

public class MixpanelAPI {
    private static final MixpanelAPI INSTANCE = new MixpanelAPI();

    private final People people = new People();

    public static MixpanelAPI getInstance(Context context, String token) {
        return INSTANCE;
    }

    public void identify(String distinctId) {
    }

    public void track(String eventName, JSONObject properties) {
    }

    public void registerSuperProperties(JSONObject properties) {
    }

    public void flush() {
    }

    public People getPeople() {
        return people;
    }

    /** The user's profile. */
    public class People {
        public void set(JSONObject values) {
        }

        public void setOnce(String name, Object value) {
        }

        public void unset(String name) {
        }
    }
}

// Stand-in for the Mixpanel SDK (com.mixpanel.android:mixpanel-android): its servers are out of
// reach, so events and profile updates are kept in memory (per token) and never sent.
package com.mixpanel.android.mpmetrics;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MixpanelAPI {
    private static final Map<String, MixpanelAPI> INSTANCES = new HashMap<>();

    private final String token;
    private String distinctId;
    private final JSONObject superProperties = new JSONObject();
    private final List<JSONObject> pendingEvents = Collections.synchronizedList(new ArrayList<JSONObject>());
    private final People people = new People();

    MixpanelAPI(String token) {
        this.token = token;
    }

    public static MixpanelAPI getInstance(Context context, String token) {
        synchronized (INSTANCES) {
            MixpanelAPI instance = INSTANCES.get(token);
            if (instance == null) {
                instance = new MixpanelAPI(token);
                INSTANCES.put(token, instance);
            }
            return instance;
        }
    }

    public void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public String getDistinctId() {
        return distinctId;
    }

    /** Queues the event with the super properties merged into its properties. */
    public void track(String eventName, JSONObject properties) {
        try {
            JSONObject merged = new JSONObject();
            copy(superProperties, merged);
            if (properties != null) {
                copy(properties, merged);
            }
            pendingEvents.add(new JSONObject().put("event", eventName).put("properties", merged));
        } catch (JSONException ignored) {
        }
    }

    public void registerSuperProperties(JSONObject properties) {
        try {
            copy(properties, superProperties);
        } catch (JSONException ignored) {
        }
    }

    /** Nowhere to send the queued events: they are dropped. */
    public void flush() {
        pendingEvents.clear();
    }

    public People getPeople() {
        return people;
    }

    private static void copy(JSONObject from, JSONObject to) throws JSONException {
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            to.put(key, from.get(key));
        }
    }

    /** The user's profile. */
    public class People {
        private final JSONObject properties = new JSONObject();

        public void set(JSONObject values) {
            try {
                copy(values, properties);
            } catch (JSONException ignored) {
            }
        }

        public void setOnce(String name, Object value) {
            try {
                if (!properties.has(name)) {
                    properties.put(name, value);
                }
            } catch (JSONException ignored) {
            }
        }

        public void unset(String name) {
            properties.remove(name);
        }
    }
}

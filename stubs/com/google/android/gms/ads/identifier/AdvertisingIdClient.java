// Stand-in for Google Play services' AdvertisingIdClient (play-services-ads-identifier). The id
// comes from the Play services app, which this device doesn't have: the lookup fails as it does
// on such devices.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("Google Play services is not available on this device");
    }

    public static final class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}

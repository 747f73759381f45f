// Stand-in for the MoPub SDK's init configuration. No ad network is reached, so what it is given
// changes nothing.
package com.mopub.common;

import com.mopub.common.logging.MoPubLog;

import java.util.Map;

public final class SdkConfiguration {
    private SdkConfiguration() {
    }

    public static final class Builder {
        public Builder(String adUnitId) {
        }

        public Builder withLogLevel(MoPubLog.LogLevel logLevel) {
            return this;
        }

        public Builder withMediatedNetworkConfiguration(String adapterConfigurationClass, Map<String, String> configuration) {
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}

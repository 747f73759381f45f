// Stand-in for the MoPub SDK's init configuration: it only keeps what it was given.
package com.mopub.common;

import com.mopub.common.logging.MoPubLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SdkConfiguration {
    private final String adUnitId;
    private final MoPubLog.LogLevel logLevel;
    private final Map<String, Map<String, String>> mediatedNetworkConfigurations;

    SdkConfiguration(String adUnitId, MoPubLog.LogLevel logLevel, Map<String, Map<String, String>> configurations) {
        this.adUnitId = adUnitId;
        this.logLevel = logLevel;
        this.mediatedNetworkConfigurations = Collections.unmodifiableMap(configurations);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public MoPubLog.LogLevel getLogLevel() {
        return logLevel;
    }

    public Map<String, Map<String, String>> getMediatedNetworkConfigurations() {
        return mediatedNetworkConfigurations;
    }

    public static final class Builder {
        private final String adUnitId;
        private MoPubLog.LogLevel logLevel = MoPubLog.LogLevel.NONE;
        private final Map<String, Map<String, String>> configurations = new HashMap<>();

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder withLogLevel(MoPubLog.LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder withMediatedNetworkConfiguration(String adapterConfigurationClass, Map<String, String> configuration) {
            configurations.put(adapterConfigurationClass, new HashMap<>(configuration));
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration(adUnitId, logLevel, configurations);
        }
    }
}

// Stand-in for the MoPub SDK's logger settings.
package com.mopub.common.logging;

public final class MoPubLog {
    private MoPubLog() {
    }

    public enum LogLevel {
        NONE
    }
}

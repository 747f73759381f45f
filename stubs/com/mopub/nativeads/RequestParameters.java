// Stand-in for the MoPub SDK's native ad request targeting; every request ends in "no fill", so
// it holds nothing.
package com.mopub.nativeads;

public final class RequestParameters {
    private RequestParameters() {
    }

    public static final class Builder {
        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}

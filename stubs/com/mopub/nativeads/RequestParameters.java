// Stand-in for the MoPub SDK's native ad request targeting (keywords, location, assets).
package com.mopub.nativeads;

public final class RequestParameters {
    private final String keywords;

    RequestParameters(Builder builder) {
        this.keywords = builder.keywords;
    }

    public String getKeywords() {
        return keywords;
    }

    public static final class Builder {
        String keywords;

        public Builder keywords(String keywords) {
            this.keywords = keywords;
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(this);
        }
    }
}

// Stand-in for the Branch SDK (io.branch.sdk.android:library): LinkProperties, the analytics tags
// and control parameters of a link. With no Branch server they change nothing.
package io.branch.referral.util;

public class LinkProperties {
    public LinkProperties setChannel(String channel) {
        return this;
    }

    public LinkProperties setFeature(String feature) {
        return this;
    }

    public LinkProperties setCampaign(String campaign) {
        return this;
    }

    public LinkProperties setStage(String stage) {
        return this;
    }

    public LinkProperties addControlParameter(String key, String value) {
        return this;
    }
}

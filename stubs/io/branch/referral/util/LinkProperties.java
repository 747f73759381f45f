// Stand-in for the Branch SDK (io.branch.sdk.android:library): LinkProperties, the analytics tags
// and control parameters of a link. It only keeps what it is given.
package io.branch.referral.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LinkProperties {
    private final List<String> tags = new ArrayList<>();
    private final HashMap<String, String> controlParams = new HashMap<>();
    private String channel;
    private String feature;
    private String campaign;
    private String stage;

    public LinkProperties setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public LinkProperties setFeature(String feature) {
        this.feature = feature;
        return this;
    }

    public LinkProperties setCampaign(String campaign) {
        this.campaign = campaign;
        return this;
    }

    public LinkProperties setStage(String stage) {
        this.stage = stage;
        return this;
    }

    public LinkProperties addTag(String tag) {
        tags.add(tag);
        return this;
    }

    public LinkProperties addControlParameter(String key, String value) {
        controlParams.put(key, value);
        return this;
    }

    public String getChannel() {
        return channel;
    }

    public String getFeature() {
        return feature;
    }

    public String getCampaign() {
        return campaign;
    }

    public String getStage() {
        return stage;
    }

    public List<String> getTags() {
        return tags;
    }

    public HashMap<String, String> getControlParams() {
        return controlParams;
    }
}

/*
 * Frame event whose JSON adds a background-enabled flag, always true, and a fixed SDK version code
 * string to the base frame fields.
 */
package analytics;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkInfoEvent extends FrameBase {

    public SdkInfoEvent(int usagePartnerKey) {
        super(0,0);
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject defaultEvent = super.toJson();
        defaultEvent.put("fl.background.enabled", true);
        defaultEvent.put("fl.sdk.version.code", "14040000");
        return defaultEvent;
    }
}

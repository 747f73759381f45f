/*
 * Frame event that carries a flush code and reason, serialized as the base frame JSON plus two
 * extra keys.
 */
package analytics;

import org.json.JSONException;
import org.json.JSONObject;

public final class FlushFrameEvent extends FrameBase {
    /**
     * The only constructor always overwrites these defaults, so a null reason passed in replaces
     * "Unknown".
     */
    public int frameCode = 0;
    public String frameReason = "Unknown";

    public FlushFrameEvent(int frameCode, String frameReason) {
        super(0, 0);
        this.frameCode = frameCode;
        this.frameReason = frameReason;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        // Adds to the base object and returns it, so the flush keys sit beside the default frame
        // fields; a null reason leaves its key out, since JSONObject.put with a null value removes
        // the key.
        JSONObject defaultFrame = super.toJson();
        defaultFrame.put("fl.flush.frame.code", this.frameCode);
        defaultFrame.put("fl.flush.frame.reason", this.frameReason);
        return defaultFrame;
    }

}

/*
 * Frame event with both base constructor arguments zero whose JSON is exactly the base frame's
 * JSON, adding no keys.
 */
package analytics;

import org.json.JSONException;
import org.json.JSONObject;

public final class DefaultEvent extends FrameBase {
    public DefaultEvent() {
        super(0, 0);
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        return super.toJson();
    }
}

/*
 * JSON-serialisable frame that adds an event count and a completeness flag to the base class's
 * JSON, with both base constructor arguments fixed at 0.
 */
package analytics;

import org.json.JSONException;
import org.json.JSONObject;

public final class CountedEvent extends FrameBase {
  public final int eventCount;
  public final boolean countComplete;

  public CountedEvent(int eventCount, boolean countComplete) {
    super(0, 0);
    this.eventCount = eventCount;
    this.countComplete = countComplete;
  }

  @Override
  public final JSONObject toJson() throws JSONException {
    JSONObject j = super.toJson();
    j.put("fl.event.count", this.eventCount);
    j.put("fl.event.set.complete", this.countComplete);
    return j;
  }
}

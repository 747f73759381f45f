/*
 * Records one named, tagged span: the start is taken at construction, the event and byte counters
 * begin at zero, and completed starts false.
 */
package analytics;

import java.util.HashMap;

public final class TraceSpan {
    public final String name;
    public final String tag;
    public final long startNanos;
    public final HashMap attributes;
    public boolean completed;
    public long eventCount;
    public long bytesSent;

    public TraceSpan(String string, String string2) {
        this.name = string;
        this.tag = string2;
        // nanoTime values are meaningful only as differences within the same process, not as
        // wall-clock time.
        this.startNanos = System.nanoTime();
        this.attributes = new HashMap();
        this.completed = false;
        this.eventCount = 0L;
        this.bytesSent = 0L;
    }

}

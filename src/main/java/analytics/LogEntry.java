/*
 * Pairs a message with a millisecond timestamp and renders it as a line of date with zone offset,
 * a colon and space, then the message followed by "\n".
 */
package analytics;

import app.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class LogEntry {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    public final String message;
    public final long timestamp;

    public LogEntry(String message, long ts) {
        this.message = message;
        this.timestamp = ts;
    }

    @Override
    public final String toString() {
        // Formats in the default time zone; timestamp 0 in a UTC zone gives
        // "1970-01-01T00:00:00+0000", and AppUtils.appendTwoStrings adds the message and "\n".
        return AppUtils.appendTwoStrings(new StringBuilder().append(DATE_FORMAT.format(Long.valueOf(this.timestamp))).append(": "), this.message, "\n");
    }
}

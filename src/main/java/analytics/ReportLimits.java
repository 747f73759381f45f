/*
 * Defines a limit checker that returns a TrackingRegistry for a timed event and can be flushed,
 * plus one shared registry per drop policy for implementations to return. Each constant uses the
 * same value 10 and differs only by policy. The origins-count registry is built when the interface
 * initializes, through the initialized field.
 */
package analytics;

public interface ReportLimits
{

    public abstract TrackingRegistry check(TimedEvent event);

    public abstract void flush();

    public static final TrackingRegistry DO_NOT_DROP = new TrackingRegistry(10, DropPolicy.DO_NOT_DROP, null);
    public static final TrackingRegistry uniqueNameExceeded = new TrackingRegistry(10, DropPolicy.DROP_EVENTS_UNIQUE_NAME_EXCEEDED, null);
    public static final TrackingRegistry nameInvalid = new TrackingRegistry(10, DropPolicy.DROP_EVENTS_NAME_INVALID, null);
    public static final TrackingRegistry countExceeded = new TrackingRegistry(10, DropPolicy.DROP_EVENTS_COUNT_EXCEEDED, null);
    public static final TrackingRegistry standardCountExceeded = new TrackingRegistry(10, DropPolicy.DROP_STANDARD_EVENTS_COUNT_EXCEEDED, null);
    public static final TrackingRegistry timedStartNotFound = new TrackingRegistry(10, DropPolicy.DROP_TIMED_EVENTS_START_NOT_FOUND, null);
    public static final TrackingRegistry errorCountExceeded = new TrackingRegistry(10, DropPolicy.DROP_ERROR_COUNT_EXCEEDED, null);
    public static final boolean initialized = initOriginsLimit();

    // Builds the origins-count registry without keeping it
    static boolean initOriginsLimit()
    {
        new TrackingRegistry(10, DropPolicy.DROP_ORIGINS_COUNT_EXCEEDED, null);
        return true;
    }
}

package analytics;

// Errors are rate-limited: after 50 caught errors, further ones are dropped until reset.
public final class ErrorRateLimiter implements EventFilter {

    public int errorCount;

    public ErrorRateLimiter() {
        errorCount = 0;
    }

    @Override
    public final TrackingRegistry filter(TimedEvent event) {

        // Flush frames always carry the current count, whatever the limit.
        if (event.toEvent().equals(EventType.FLUSH_FRAME)) {
            // report the current error count with each flush
            return new TrackingRegistry(10,
                    DropPolicy.DO_NOT_DROP,
                    new ReportPayload(new CountValue(errorCount, 0), 4));
        }

        if (!event.toEvent().equals(EventType.ANALYTICS_ERROR)) {
            // just pass them all
            return EventFilter.PASS;
        }

        // uncaught exceptions are not limited
        if ("uncaught".equals(((AnalyticsConfig) event.frame).errorType)) {
            return EventFilter.PASS;
        }

        // Post-increment: errors 0 through 49 pass, so exactly 50 get through before reset.
        return (errorCount++ < 50) ? EventFilter.PASS : EventFilter.ERROR_LIMIT;
    }

    @Override
    public final void reset() {
        errorCount = 0;
    }
}

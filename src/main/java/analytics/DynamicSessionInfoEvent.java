/*
 * Timed event seeded from an SdkInfoEvent that always reports itself as the DYNAMIC_SESSION_INFO
 * event type.
 */
package analytics;

public final class DynamicSessionInfoEvent extends TimedEvent {
    public DynamicSessionInfoEvent(SdkInfoEvent sdkInfoEvent) {
        super(sdkInfoEvent);
    }

    @Override
    public final EventType toEvent() {
        return EventType.DYNAMIC_SESSION_INFO;
    }
}

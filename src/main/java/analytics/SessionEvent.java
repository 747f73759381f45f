/*
 * TimedEvent carrying SessionData and always reporting SESSION_ID; create builds that state from
 * its four arguments in order.
 */
package analytics;

public final class SessionEvent extends TimedEvent {
  public SessionEvent(SessionData state) {
    super(state);
  }

  @Override
  public final EventType toEvent() {
    return EventType.SESSION_ID;
  }

  public static SessionEvent create(long startNano, long endNano, long remaining, int eventId) {
    SessionData state = new SessionData(startNano, endNano, remaining, eventId);
    return new SessionEvent(state);
  }
}

/*
 * Task that hands its TimedEvent to an EventDispatcher2, and in mode 0 also forwards it
 * afterwards.
 */
package analytics;

public final class SessionEndTask extends AbstractTask {
  public final int mode; // 0 = handle and forward the event, otherwise handle only

  public final EventDispatcher2 manager;
  public final TimedEvent event;

  public SessionEndTask(EventDispatcher2 manager, TimedEvent event, int mode) {
    this.mode = mode;
    this.manager = manager;
    this.event = event;
  }

  @Override
  public final void run() {
    int mode = this.mode;
    TimedEvent evt = this.event;
    EventDispatcher2 mgr = this.manager;

    switch (mode) {
      case 0:
        // The event is handled before it is forwarded.
        EventDispatcher2.handleEvent(mgr, evt);
        mgr.forwardEvent(evt);
        return;
      default:
        EventDispatcher2.handleEvent(mgr, evt);
        return;
    }
  }
}

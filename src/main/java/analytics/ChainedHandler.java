/*
 * Base for a chain of event handlers, each linked to an optional parent that receives forwarded
 * events and error reports. dispatch routes an event by the handler's state through
 * StateSwitchMap. Mapped cases 3 and 4 queue the event in pending, case 5 runs the subclass's
 * handle, and any other case refuses it. start drains the queue and then starts the parent with a
 * holder wrapping this handler, so starting climbs to the head of the chain, which runs its
 * completion and moves to state 4.
 */
package analytics;

import app.codec.DelegatingHolder;

import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class ChainedHandler extends TaskModule implements ErrorHandler {

    public static final int DEFAULT_ORDER = 0;
    // state of handler
    public volatile int state = 1;
    // chain
    public final ErrorHandler parent2;
    // events queued while the handler is not ready
    public final ConcurrentLinkedQueue pending;
    public DelegatingHolder completion;

    public ChainedHandler(ChainedHandler parent) {

        super(ExecutorRegistry.forType(ExecutorType.CORE));
        this.parent2 = parent;
        this.pending = new ConcurrentLinkedQueue<>();

        // Construction leaves the state at 2, replacing the field's initial 1; start later sets 3.
        this.state = 2;
    }

    public abstract void handle(TimedEvent event);

    @Override
    public int reportError(AnalyticsErrorEvent analyticsError) {

        // Errors climb the chain; the head, which has no parent, answers 2.
        ErrorHandler c1 = parent2;
        if (c1 != null) {
            return c1.reportError(analyticsError);
        }

        return 2;
    }

    public final int dispatch(final TimedEvent event) {

        // The state is 1-based, so it indexes the mapping at state - 1, and the mapped value, not
        // the state itself, picks the case.
        switch (StateSwitchMap.mapping[state - 1]) {
            case 3:
            case 4:

                pending.add(event);
                event.toJsonString();

                return 3;
            case 5:

                handle(event);

                return 1;
            default:

                return 2;
        }
    }

    public final void forward(final TimedEvent event) {

        final ErrorHandler parent = parent2;
        if (parent != null) {
            // The parent is cast to ChainedHandler, so a parent must be one for forward and start
            // to work.
            final int dispatch = ((ChainedHandler) parent).dispatch(event);
            Objects.toString(parent);
            com.facebook.login.q_2.v(dispatch);
        }
    }

    public final void start(final DelegatingHolder completion) {

        state = 3;
        this.completion = completion;

        drainQueue();

        // start the parent first; it is handed a holder pointing back to this handler
        final ErrorHandler parent = parent2;
        if (parent != null) {
            final DelegatingHolder completionHandler3 = new DelegatingHolder(this);
            ((ChainedHandler) parent).start(completionHandler3);
        } else {
            // no parent: this handler is the head of the chain
            if (completion != null) {
                completion.dispatchAction();
            }
            state = 4;
        }
    }

    public void drainQueue() {
    }
}

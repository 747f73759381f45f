/*
 * View model for the gift screen. It adds the locale handling of LocaleViewModel and passes each
 * analytics event it receives unchanged to the injected AnalyticsTracker, keeping no state of its
 * own.
 */
package yoga.face.fitness.activities.subscription.timingsubscription;

import app.analytics.events.AnalyticsTracker;
import app.analytics.events.EventLogger;
import app.analytics.events.EventSource;

import app.locale.LocaleRepository;
import yoga.face.fitness.util.LocaleViewModel;

public final class GiftViewModel extends LocaleViewModel implements EventLogger {

    private final AnalyticsTracker eventController;

    public GiftViewModel(AnalyticsTracker analyticsTracker, LocaleRepository localeRepository) {
        super(localeRepository);
        this.eventController = analyticsTracker;
    }

    @Override
    public void logEvent(EventSource customEvent) {
        this.eventController.logEvent(customEvent);
    }
}

/*
 * ViewModel for the sharing dialog. It resolves localized strings through LocaleRepository and
 * passes analytics events on to AnalyticsTracker.
 */
package yoga.face.fitness.executing.sharing;

import androidx.annotation.StringRes;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.ViewModel;

import app.analytics.events.AnalyticsTracker;
import app.analytics.events.EventLogger;
import app.analytics.events.EventSource;
import app.locale.LocaleRepository;

public final class SharingFinishedViewModel extends ViewModel implements EventLogger {
	private final LocaleRepository localeRepository;
	private final AnalyticsTracker eventFacade;

	public final String getString(@StringRes int stringRes) {
		// Looked up on every call; nothing is cached here.
		return this.localeRepository.getString(stringRes);
	}


	@Override
	public void logEvent(EventSource event) {
		this.eventFacade.logEvent(event);
	}

	public final String getCaloriesSharingLink() {
		// Returns a constant, so no calorie value or user data goes into the shared text.
		return "https://link.example/the_best_skin";
	}

	@ViewModelInject
	public SharingFinishedViewModel(LocaleRepository localeRepository, AnalyticsTracker eventFacade) {
		super();
		this.localeRepository = localeRepository;
		this.eventFacade = eventFacade;
	}
}

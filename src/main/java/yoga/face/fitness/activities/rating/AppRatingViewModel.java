/*
 * Holds the two injected services behind the rating dialog: logEvent forwards events to the
 * analytics tracker, setSent writes a flag through the local repository, and getAppSupportUrl
 * supplies a fixed URL.
 */
package yoga.face.fitness.activities.rating;

import androidx.lifecycle.ViewModel;

import app.analytics.events.AnalyticsTracker;
import app.analytics.events.EventLogger;
import app.analytics.events.EventSource;

import app.preferences.UserLocalRepository;
import kotlin.jvm.internal.Intrinsics;

public final class AppRatingViewModel extends ViewModel implements EventLogger {

	private final UserLocalRepository profileRepository;
	private final AnalyticsTracker eventController;

	public AppRatingViewModel(
			final UserLocalRepository profileRepository,
			final AnalyticsTracker eventController
	) {
		super();

		Intrinsics.checkNotNullParameter(
				profileRepository,
				"profileRepository"
		);
		Intrinsics.checkNotNullParameter(
				eventController,
				"eventController"
		);

		this.profileRepository = profileRepository;
		this.eventController = eventController;
	}

	@Override
	public void logEvent(final EventSource event) {
		Intrinsics.checkNotNullParameter(event, "event");
		// Passed through unchanged after the null check.
		this.eventController.logEvent(event);
	}

	public final void setSent() {
		// Called by the activity after a send; it sets hints enabled to true and does nothing
		// else.
		this.profileRepository.setHintsEnabled(true);
	}

	public final String getAppSupportUrl() {
		return "https://forms.gle/SUPPORT_FORM_ID";
	}
}

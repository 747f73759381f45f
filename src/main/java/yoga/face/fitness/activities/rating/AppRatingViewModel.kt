/*
 * Forwards analytics events to the tracker and marks the rating as sent by setting the user
 * repository's enabled flag to true. It also returns a fixed support form address.
 */
package yoga.face.fitness.activities.rating

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.userprefs.UserLocalRepository

class AppRatingViewModel(
    private val profileRepository: UserLocalRepository,
    private val eventController: AnalyticsTracker
) : ViewModel() {

    fun logEvent(event: AnalyticsEvent) = eventController.trackEvent(event)

    fun setSent() = profileRepository.setEnabled(true)

    fun getAppSupportUrl() = "https://forms.example/app-support"

}

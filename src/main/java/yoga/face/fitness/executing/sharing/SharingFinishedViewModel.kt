/*
 * Supplies the sharing dialog with strings from the locale repository, a share link taken from app
 * configuration, and a pass-through for analytics events.
 */
package yoga.face.fitness.executing.sharing

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import hd.LocaleRepository
import analytics.AppConfig

internal class SharingFinishedViewModel(
    private val localeRepository: LocaleRepository,
    private val eventFacade: AnalyticsTracker,
) : ViewModel() {

    val caloriesSharingLink: String
        get() = AppConfig.SHARE_URL

    /**
     * The string is resolved through the locale repository rather than the fragment's own
     * resources.
     */
    fun getString(@StringRes stringResId: Int) = localeRepository.getString(stringResId)

    fun logEvent(event: AnalyticsEvent) {
        eventFacade.trackEvent(event)
    }
}

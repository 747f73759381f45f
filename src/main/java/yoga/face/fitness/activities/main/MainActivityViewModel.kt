/*
 * Main screen view model that forwards analytics events, triggers the ad consent prompt, and waits
 * for ad initialisation under a time limit. It also answers startup questions from stored profile
 * and locale state. Billing and locale repositories are handed to the base class.
 */
package yoga.face.fitness.activities.main

import app.ads.core.AdvertisingRepository
import app.analytics.events.AnalyticsTracker
import app.analytics.events.EventLogger
import app.analytics.events.EventSource
import app.billing.BillingRepository
import app.locale.LocaleRepository
import app.preferences.UserLocalRepository
import kotlinx.coroutines.withTimeout
import yoga.face.fitness.util.PayrollLocaleViewModel
import java.util.concurrent.TimeUnit

class MainActivityViewModel(
    private val profileRepository: UserLocalRepository,
    private val localeRepository: LocaleRepository,
    payrollModule: BillingRepository,
    private val eventController: AnalyticsTracker,
    private val advertisingRepository: AdvertisingRepository
) : PayrollLocaleViewModel(payrollModule, localeRepository), EventLogger {

    override fun logEvent(event: EventSource) {
        eventController.logEvent(event)
    }

    fun showConsentIfNeeded() = advertisingRepository.showConsentIfNecessary()

    suspend fun awaitMoPub() {
        // Limited to 15000 ms; if initSignal is not completed by then, withTimeout throws
        // TimeoutCancellationException to the caller.
        withTimeout(TimeUnit.SECONDS.toMillis(15)) {
            advertisingRepository.initSignal.await()
        }
    }

    fun isNeedToShowRating(): Boolean {
        // Each call bumps the stored session count, so calling it twice in one session counts
        // twice. From 0 the first call gives 1 and returns false; the next gives 2 and returns
        // true unless hints are enabled.
        profileRepository.sessionCount += 1
        return profileRepository.sessionCount > 1 && !profileRepository.hintsEnabled
    }

    fun isOnboardingPassed() = profileRepository.remindersEnabled

    fun isLanguageResolved() = localeRepository.isLanguageResolved()
}

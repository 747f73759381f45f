/*
 * Hilt view model that exposes the repository's yoga entity stream for the current locale and
 * forwards analytics events to the tracker. Its billing and locale dependencies are passed to the
 * parent class.
 */
package yoga.face.fitness.activities.main.exercises

import app.yoga.model.analytics.AnalyticsEvent
import app.analytics.events.AnalyticsTracker
import app.billing.BillingRepository as BillingManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.locale.LocaleRepository
import app.yoga.model.YogaRepository
import yoga.face.fitness.util.PayrollLocaleViewModel

@HiltViewModel
class YogaExercisesViewModel @Inject constructor(
    private val yogaRepository: YogaRepository,
    localeRepository: LocaleRepository,
    payrollModule: BillingManager,
    private val eventFacade: AnalyticsTracker,
) : PayrollLocaleViewModel(payrollModule, localeRepository) {

    /**
     * Built once on first access, so every subscriber shares the same flowable instance.
     */
    val yogaEntitiesFlowable by lazy { yogaRepository.yogaEntitiesFlowable(localeRepository) }

    fun logEvent(event: AnalyticsEvent) {
        eventFacade.trackEvent(event)
    }
}

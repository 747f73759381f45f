package yoga.face.fitness.activities.main.exercises

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics.BillingManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import locale.LocaleRepository
import repository.YogaRepository
import yoga.face.fitness.util.PayrollLocaleViewModel

@HiltViewModel
class YogaExercisesViewModel @Inject constructor(
    private val yogaRepository: YogaRepository,
    localeRepository: LocaleRepository,
    payrollModule: BillingManager,
    private val eventFacade: AnalyticsTracker,
) : PayrollLocaleViewModel(payrollModule, localeRepository) {

    /**
     * Created on first access with the locale repository passed through, and kept for the view
     * model's lifetime.
     */
    val yogaEntitiesFlowable by lazy { yogaRepository.yogaEntitiesFlowable(localeRepository) }

    /**
     * Forwards to the injected tracker.
     */
    fun logEvent(event: AnalyticsEvent) {
        eventFacade.trackEvent(event)
    }
}

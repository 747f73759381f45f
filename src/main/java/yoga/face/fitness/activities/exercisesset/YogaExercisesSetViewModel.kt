/*
 * Gives the exercise-set screen the repository's yoga entity stream, passing the billing manager
 * and locale repository on to its base class.
 */
package yoga.face.fitness.activities.exercisesset

import app.analytics.BillingManager
import dagger.hilt.android.lifecycle.HiltViewModel
import exercises.YogaRepository
import javax.inject.Inject
import locale.LocaleRepository
import yoga.face.fitness.util.PayrollLocaleViewModel

@HiltViewModel
class YogaExercisesSetViewModel @Inject constructor(
    private val yogaRepository: YogaRepository,
    payrollModule: BillingManager,
    localeRepository: LocaleRepository,
) : PayrollLocaleViewModel(
    payrollModule,
    localeRepository
) {

    /**
     * Lazy fetches the stream once and reuses that same reference afterwards.
     */
    val yogaEntitiesFlowable by lazy { yogaRepository.yogaEntitiesFlowable }
}

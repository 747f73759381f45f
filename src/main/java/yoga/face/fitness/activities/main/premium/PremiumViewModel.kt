/*
 * Turns the programs flow into the item list for a premium screen, dropping programs of type FULL
 * and putting one locale item before the program items. The list is held in a state flow whose
 * null start value is hidden from collectors. The class also gives a program's progress state as a
 * Single and passes analytics events on to the tracker.
 */
package yoga.face.fitness.activities.main.premium

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.analytics.events.AnalyticsTracker
import app.analytics.events.EventLogger
import app.analytics.events.EventSource
import app.billing.BillingRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.locale.LocaleRepository
import app.premium.ProgramListItem
import app.exercises.ExercisesRepository
import app.exercises.ProgressState
import app.program.viewmodel.ProgramsViewModel
import yoga.face.fitness.db.yoga.entities.YogaProgramType
import yoga.face.fitness.util.PayrollLocaleViewModel

class PremiumViewModel constructor(
    localeRepository: LocaleRepository,
    payrollModule: BillingRepository,
    private val exercisesRepository: ExercisesRepository,
    programsRepository: ProgramsViewModel,
    private val eventController: AnalyticsTracker
) : PayrollLocaleViewModel(payrollModule, localeRepository), EventLogger {

    /**
     * Null means no list has been built yet.
     */
    private val _dataState: MutableStateFlow<List<ProgramListItem>?> = MutableStateFlow(null)
    /**
     * Collectors get nothing until the first list is built, so they never see the null start
     * value.
     */
    val dataState: Flow<List<ProgramListItem>> = _dataState.filter { it != null }.map { it!! }

    init {
        // Collection starts when the view model is created and is cancelled with viewModelScope.
        programsRepository.getProgramsFlow()
            .map { programs ->
                programs.filter { it.program.programType != YogaProgramType.FULL }
                    .filter { it.program.programType != YogaProgramType.FULL }
                    .let { items ->
                        mutableListOf<ProgramListItem>().apply {
                            // An empty program list gives an empty result with no locale item,
                            // while 3 kept programs give 4 items.
                            if (items.isNotEmpty()) {
                                add(ProgramListItem.LocaleItem(localeRepository))
                                addAll(items.map { ProgramListItem.ProgramItem(localeRepository, it) })
                            }
                        }
                    }
            }
            .onEach { _dataState.value = it.toList() }
            .catch {
                // After an error the flow stops, and the last list stays in the state flow.
                val s = it.message.toString()
                Log.d("TAG", s)
            }
            .launchIn(viewModelScope)
    }

    /**
     * The repository work runs on the IO scheduler and its result is delivered on the main thread.
     */
    fun getLatestCompleted(programId: Long): Single<ProgressState> =
        exercisesRepository.getNextSingle(programId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    override fun logEvent(event: EventSource) {
        eventController.logEvent(event)
    }
}

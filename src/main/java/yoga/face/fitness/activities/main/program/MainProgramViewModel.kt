/*
 * Builds the program screen's list by merging the program list, an optional native ad and the
 * billing flag, then following the FULL program's next-exercise progress and the text mode. On
 * every change, the workouts for the current day are summed into a ScreenState. That state becomes
 * day, tips and ad items, which are published through a StateFlow that stays null until the first
 * result.
 */
package yoga.face.fitness.activities.main.program

import app.ads.core.AdvertisingRepository
import app.ads.core.NativeAdLoader
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import app.analytics.events.AnalyticsTracker
import app.analytics.events.EventLogger
import app.analytics.events.EventSource
import app.billing.BillingRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import app.image.glide.ThemedContextProvider
import app.locale.LocaleRepository
import app.texts.TestingManager
import app.texts.TextMode
import app.yoga.model.YogaRepository
import app.exercises.ExercisesRepository
import app.exercises.ProgressState
import app.program.viewmodel.ProgramsViewModel
import app.program.ProgramListItem
import yoga.face.fitness.db.yoga.entities.YogaProgram
import yoga.face.fitness.db.yoga.entities.YogaProgramType
import yoga.face.fitness.util.PayrollLocaleViewModel

class MainProgramViewModel(
    localeRepository: LocaleRepository,
    payrollModule: BillingRepository,
    internal val exercisesRepository: ExercisesRepository,
    internal val yogaRepository: YogaRepository,
    private val programsRepository: ProgramsViewModel,
    private val eventController: AnalyticsTracker,
    internal val advertisingRepository: AdvertisingRepository,
    internal val testingManager: TestingManager,
    internal val themedContextProvider: ThemedContextProvider
) : PayrollLocaleViewModel(payrollModule, localeRepository), EventLogger {

    /**
     * Null means nothing has been built yet, so it is distinct from an empty list.
     */
    private val _dataState = MutableStateFlow<List<ProgramListItem>?>(null)

    /**
     * Collectors receive nothing until the first list arrives, and the null check makes the `!!`
     * cast hold.
     */
    val dataState = _dataState.filter { it != null }.map { it!! }

    init {
        // flatMapLatest cancels the inner progress pipeline each time programs, ad or billing flag
        // change, so a stale program id is never followed.
        val screenFlow = combine(
            programsRepository.getProgramsFlow(),
            // A native ad is loaded only while the billing flag is off
            payrollModule.observeReady().getFlow().flatMapLatest {
                if (it) flowOf(null) else NativeAdLoader(
                    themedContextProvider.createNightModeContext(),
                    advertisingRepository,
                    "YOUR_AD_UNIT_ID"
                ).getNativeFlow().flowOn(Dispatchers.Main)
            },
            payrollModule.observeReady().getFlow()
        ) { programs, container, enabled ->
            Triple(programs, container, enabled)
        }.flatMapLatest { (programs, container, enabled) ->
            val program = programs.firstOrNull { it.program.programType == YogaProgramType.FULL }
            // With no FULL program, id 0 is queried and no day item is added further down.
            val id = program?.program?.id ?: 0L
            // Pairing each progress state with the current text mode lets a mode change rebuild
            // the state without a new progress emission.
            exercisesRepository.getNext(id).flatMapLatest { exercise ->
                combine(flowOf(exercise), testingManager.textFlow) { state, mode -> state to mode }
            }.mapLatest { (state, mode) ->
                val position = when (state) {
                    is ProgressState.Day -> state.day
                    else -> 0
                }
                // mapLatest drops this lookup if a newer state arrives, and first() reads one
                // snapshot, so later workout edits show only after an upstream emission; repeating
                // values 2 and 3 give a total of 5.
                val total = yogaRepository.observeYogaWorkouts(position, id).first()
                    .map { it.workout.repeating }
                    .sum()
                ScreenState(
                    first = programs,
                    container = container,
                    isEnabled = enabled,
                    position = position,
                    total = total,
                    isExpanded = mode != TextMode.DEFAULT
                )
            }
        }.debounce(35)

        // Items are ordered as day item, then tips, then ad.
        val itemsFlow = screenFlow.map { screen ->
            val items = mutableListOf<ProgramListItem>()
            screen.first.firstOrNull { it.program.programType == YogaProgramType.FULL }
                ?.let { program ->
                    items.add(
                        ProgramListItem.ProgramDayItem(
                            localeRepository,
                            program,
                            screen.isEnabled,
                            screen.position,
                            screen.total,
                            screen.isExpanded
                        )
                    )
                }
            // The tips item is always present, even when there is no program or ad.
            items.add(ProgramListItem.TipsItem(localeRepository))
            screen.container?.let { items.add(ProgramListItem.ViewItem(it, localeRepository)) }
            items
        }

        // The launched job runs in viewModelScope, so it stops when the ViewModel is cleared.
        itemsFlow.onEach {
            // toList copies the mutable builder, so the published list is not changed afterwards.
            _dataState.value = it.toList()
        }.launchIn(viewModelScope)
    }

    inner class ScreenState(
        val first: List<YogaProgram>,
        val container: ViewGroup?,
        val isEnabled: Boolean,
        val position: Int,
        val total: Int,
        val isExpanded: Boolean
    )

    /**
     * The lookup runs on the IO scheduler and the result is delivered on the Android main thread.
     */
    fun getLatestCompleted(id: Long): Single<ProgressState> =
        exercisesRepository.getNextSingle(id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    override fun logEvent(event: EventSource) {
        eventController.logEvent(event)
    }
}

/*
 * Loads one program day's workouts once and turns them into a flat, position-indexed list of
 * execution states. The load starts in the constructor through an RxJava subscription held in
 * disposables. The first result goes into listState and any failure goes into errorState. Both are
 * exposed as flows with the initial nulls filtered out. getItem suspends until one of them has a
 * value, then looks up a position. dispose cancels the subscription.
 */
package app.tasks

import app.locale.LocaleRepository
import app.tasks.ExecutionState.DoneState
import app.tasks.ExecutionState.ExerciseState
import app.tasks.ExecutionState.RestState
import app.yoga.model.YogaRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import yoga.face.fitness.executing.R

class TaskDataProvider(
    private val localeRepository: LocaleRepository,
    private val databaseRepository: YogaRepository,
    private val programId: Int,
    private val dayIndex: Int
) : io.reactivex.rxjava3.disposables.Disposable {

    /**
     * This holds the single load subscription started in init, so disposing cancels an unfinished
     * load.
     */
    private val disposables: io.reactivex.rxjava3.disposables.CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Null means nothing has loaded yet. The filter in listFlow hides that value, so collectors
     * only ever see a loaded list.
     */
    private val listState = MutableStateFlow<List<ExecutionState>?>(null)
    private val errorState = MutableStateFlow<Throwable?>(null)

    val listFlow: Flow<List<ExecutionState>> = listState.filter { it != null }.map { it!! }
    val errorFlow: Flow<Throwable> = errorState.filter { it != null }.map { it!! }

    init {
        // Construction alone triggers loading. No separate start call exists.
        disposables.add(
            databaseRepository.loadYogaWorkouts(dayIndex, programId.toLong())
                .switchMap { workoutList ->
                    val tasksList = mutableListOf<ExecutionState>()
                    // DoneState always sits at index 0, so the first exercise is at position 1.
                    // With three workouts the list is Done, Exercise, Rest, Exercise, Rest,
                    // Exercise, six items in all.
                    tasksList.add(DoneState.INSTANCE)
                    // The repeat block runs once per workout with loop 0, so each workout
                    // contributes exactly one ExerciseState.
                    workoutList.forEachIndexed { idx, state ->
                        repeat(1) { loop ->
                            tasksList.add(
                                ExerciseState(
                                    programId,
                                    dayIndex,
                                    state.workout.sequence,
                                    state,
                                    formatDuration(state.workout.repeating),
                                    state.workout.repeating,
                                    true,
                                    state.workout.repeating,
                                    loop
                                )
                            )
                            if (loop + 1 < 1) {
                                tasksList.add(
                                    RestState(
                                        state.workout.sequence + 1,
                                        state,
                                        formatDuration(state.workout.repeating),
                                        state.workout.repeating,
                                        true,
                                        state.workout.repeating,
                                        loop + 1
                                    )
                                )
                            }
                        }
                        // rest before the next exercise, if there is one
                        if (idx + 1 < workoutList.size) {
                            // This rest uses the next workout's state and duration but the current
                            // sequence plus one. The last workout gets no trailing rest.
                            val nextTimings = workoutList[idx + 1]
                            tasksList.add(
                                RestState(
                                    state.workout.sequence + 1,
                                    nextTimings,
                                    formatDuration(nextTimings.workout.repeating),
                                    nextTimings.workout.repeating,
                                    true,
                                    nextTimings.workout.repeating,
                                    0
                                )
                            )
                        }
                    }
                    // Only the first list is kept, because of take(1) below. Later emissions from
                    // the repository are never seen.
                    io.reactivex.rxjava3.core.Flowable.just(tasksList)
                }
                .take(1L)
                .subscribe(
                    {
                        // Once the list is set it stays fixed. If dispose is called before this
                        // runs, neither flow emits, and getItem calls keep waiting.
                        listState.value = it.toList()
                    },
                    { errorState.value = it }
                )
        )
    }

    override fun isDisposed(): Boolean = disposables.isDisposed

    override fun dispose() {
        disposables.dispose()
    }

    /**
     * Integer division drops leftover seconds. For example, 90 seconds gives minutes 1 and the
     * minutes plural with quantity 1. 45 seconds gives the seconds plural with quantity 45.
     */
    fun formatDuration(seconds: Int): String {
        val minutes = seconds / 60
        return when {
            minutes > 0 -> localeRepository.getQuantityString(R.plurals.minutes, minutes)
            else -> localeRepository.getQuantityString(R.plurals.seconds, seconds)
        }
    }

    suspend fun getItem(position: Int): ExecutionState? {
        // A negative position returns at once without waiting for the load.
        if (position < 0) return null
        // Suspends until the first list is stored or loading fails. A position past the end, or a
        // failed load, gives null rather than throwing.
        val list = merge(listFlow, errorFlow.map { emptyList<ExecutionState>() }).first()
        if (position >= list.size) return null

        return list[position]
    }
}

/*
 * Runs one guided exercise session: setData builds a task data provider for a level and day, then
 * goNext and goPrevious move an index through its items and publish the current item and a
 * PAUSE/ONGOING/FINISHED state into state flows. Collectors started in init react to those flows.
 * PAUSE stops speech and the ding, ONGOING plays a ding and speaks the exercise title, and
 * FINISHED releases the audio. Background music volume follows the monitored volume and is lowered
 * while speech is active. setData must run before anything that reads taskDataProvider, which is
 * lateinit.
 */
package yoga.face.fitness.executing

import android.content.Context
import android.media.AudioManager
import android.util.Log
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.yoga.model.analytics.AnalyticsEvent
import app.analytics.events.AnalyticsTracker
import app.billing.BillingRepository as BillingManager
import app.yoga.model.VolumeController as AudioController
import app.yoga.model.PersonalDataRepository as PersonalRepository
import app.yoga.model.YogaRepository
import app.yoga.model.sharing.BranchLinkFactory as BranchRepository
import app.locale.LocaleRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import android.net.Uri
import app.tasks.ExecutionState as Exercise
import app.tasks.ExecutionStatus as PlayerState
import app.tasks.TaskDataProvider as WorkoutListPresenter
import app.download.file.ExecutionSoundPlayer as DingManager
import app.download.file.DownloadFileRepository as RepositoryHolder
import app.download.file.SpeechHelper as SpeechCompat
import app.download.file.ExecutionVideoPlayer as VolumeController
import s.a.a.q.speech.power.HeadphonesRepository
import s.a.a.q.speech.audio.VolumeState.Muted as MutedVolume
import s.a.a.q.speech.audio.VolumeState.VolumeLevel
import s.a.a.q.speech.audio.VolumeMonitor
import s.a.a.q.speech.audio.VolumeState

class TaskExecutionViewModel(
    private val databaseRepository: YogaRepository,
    private val personalRepository: PersonalRepository,
    private val branchRepository: BranchRepository,
    val dingManager: DingManager,
    private val musicRepository: RepositoryHolder,
    private val eventFacade: AnalyticsTracker,
    private val executorMusicManager: VolumeController,
    private val volumeController: VolumeMonitor,
    private val payrollKtxRepository: BillingManager,
    private val audioController: AudioController,
    private val localeRepository: LocaleRepository,
    private val headphonesRepository: HeadphonesRepository,
    private val speechManager: SpeechCompat

) : ViewModel() {

    /**
     * -1 means not yet set, and setData only configures the session while either value is still
     * -1, so later calls are ignored once both hold real values.
     */
    private var level = -1
    private var day = -1

    private val disposable = CompositeDisposable()

    /**
     * Stays null until the first setState; the public currentState drops null, so collectors see
     * nothing until goNext runs.
     */
    private val _currentState = MutableStateFlow<PlayerState?>(null)

    /**
     * Becomes Unit when the item list runs out; a StateFlow does not re-emit an equal value, so
     * completion is signalled once.
     */
    private val _completedState = MutableStateFlow<Unit?>(null)

    /**
     * Emits when the movements are finished.
     */
    val completedState: Flow<Unit> = _completedState.filter { it != null }.map { it!! }

    /**
     * Cleared to null on completion; exerciseState filters null out, so subscribers keep the last
     * exercise they saw.
     */
    private val _exerciseState = MutableStateFlow<Exercise?>(null)

    private var _isMovedForward = true

    val exerciseState: Flow<Exercise> = _exerciseState.filter { it != null }.map { it!! }

    /**
     * Tells if the movement is being executed.
     */
    val currentState: Flow<PlayerState> = _currentState.filter { it != null }.map { it!! }

    /**
     * Reading errorState or calling getNextExercise, getTotalExercises or goNext before setData
     * throws, because this is still uninitialised.
     */
    private lateinit var taskDataProvider: WorkoutListPresenter

    /**
     * Errors reported by the task data provider.
     */
    val errorState: Flow<Throwable>
        get() = taskDataProvider.errorFlow

    /**
     * The volume state.
     */
    val volumeState: Flow<VolumeState>
        get() = volumeController.state

    /**
     * Index of the current exercise, -1 before the first one.
     */
    var currentExercise: Int = -1
        private set

    /**
     * `true` if the user moved to the next exercise, `false` if to the previous one.
     */
    val isMovedForward: Boolean
        get() = _isMovedForward

    /**
     * Tells if the premium is turned on.
     * @return `true` if on, `false` if not.
     */
    val isSubscribed: Boolean
        get() = payrollKtxRepository.observeReady().value == true

    /**
     * Locale of the current language.
     */
    val locale: Locale
        get() = localeRepository.locale

    /**
     * Peeks at the following item without moving the index; a null result is what goNext treats as
     * the end of the session.
     */
    suspend fun getNextExercise(): Exercise? {
        return taskDataProvider.getItem(currentExercise + 1)
    }

    /**
     * Captured once when the view model is built and never updated here.
     */
    var spentTime = System.currentTimeMillis()

    fun logEvent(event: AnalyticsEvent) {
        eventFacade.logEvent(event)
    }

    init {
        // The volume monitor and text to speech are started before any collector that uses them is
        // launched.
        volumeController.register()

        // Initialize text to speech manager
        speechManager.initTts()

        currentState.onEach {

            when (it) {
                PlayerState.PAUSE -> {
                    removeSounds()
                }

                PlayerState.ONGOING -> {
                    shouldDing()
                }

                PlayerState.FINISHED -> {
                    releaseResources()
                }

                else -> Unit
            }
        }.launchIn(viewModelScope)

        // The speaking flag is passed as isPaused, so music is lowered during speech. For example,
        // level 10 of max 15 gives 0.667, or about 0.19 while speaking.
        combine(speechManager.speaking, volumeState) { speech, volume -> speech to volume }
            .onEach { pair ->

                setSpeakingVolume(pair.second, pair.first)

            }.launchIn(viewModelScope)

        // Each emitted file replaces the player source and restarts playback; the empty error
        // handler discards failures.
        disposable.add(
            musicRepository.observeDefaultFile()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ value ->
                    executorMusicManager.setSource(Uri.fromFile(value))
                    executorMusicManager.play()
                }) {}
        )

        // combine re-emits when either input changes, so resuming from PAUSE to ONGOING speaks the
        // current title again, as does a new exercise while already ONGOING.
        combine(
            currentState,
            exerciseState
        ) { state, exercise -> state to exercise }
            .onEach { (state, exercise) ->
                if (state == PlayerState.ONGOING && exercise is Exercise.ExerciseState) {
                    spell(0, exercise.dto.translations.title + " " + exercise.repeatFormatted)
                }
            }.launchIn(viewModelScope)

        // Check if headphones while user is busy executing movements
        headphonesRepository
            .tellWhenHeadphonesIn()
            .onEach { isHeadphonesIn ->

                if (isHeadphonesIn) {
                    setState(PlayerState.PAUSE)
                }
            }.launchIn(viewModelScope)

        // Every exercise emission is passed on, including items revisited through goPrevious.
        addToSearch()
    }

    // Adds every shown exercise to the search index
    private fun addToSearch() {
        exerciseState
            .onEach {
                branchRepository.addToSearch(it)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Runs on FINISHED and again from onCleared, so these calls can happen twice in one session.
     */
    fun releaseResources() {
        removeSounds()
        executorMusicManager.close()
        speechManager.shutdownTts()
        volumeController.unregister()
    }

    var savedOrientationLock = false

    private var dingJob: Job? = null

    private suspend fun setCompleted() {

        // Stores the day, the current date and the level widened to Long.
        personalRepository.savePersonalData(
                day,
                Date(),
                level.toLong()
        )

    }

    fun setSpeakingVolume(
        volumeState: VolumeState?,
        isPaused: Boolean
    ) {
        when (volumeState) {
            is MutedVolume -> {
                executorMusicManager.setVolume(0f)
            }

            is VolumeLevel -> {
                val volumeLevel = volumeState.level

                // Scales the monitored level against the STREAM_MUSIC maximum to get a 0..1 player
                // volume.
                val volume = volumeLevel / (audioController.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
                    .getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()

                // While speech is active, the music plays at the level divided by 3.5.
                if (isPaused) executorMusicManager.setVolume(volume / 3.5f)
                else executorMusicManager.setVolume(volume)
            }

            else -> Unit
        }
    }

    fun getString(@StringRes resId: Int): String {
        return localeRepository.getString(resId)
    }

    /**
     * Any failure while saving is only logged, so callers never see an exception.
     */
    suspend fun finishWorkout() {
        try {
            setCompleted()
        } catch (e: Exception) {
            Log.d("TAG", e.toString())
        }
    }

    fun shouldDing() {
        // The job is kept so removeSounds can cancel the ding when the state goes to PAUSE.
        dingJob = viewModelScope.launch {
            dingManager.play()
        }
    }


    fun spell(exSetsReps: Int, workoutName: String) {

        speechManager.speak(exSetsReps, workoutName)

    }

    fun forcePause() {
        // FINISHED is final; forcePause, forceGo and swapState all return early without changing
        // it.
        if (_currentState.value == PlayerState.FINISHED) return
        if (_currentState.value != PlayerState.PAUSE) _currentState.value = PlayerState.PAUSE
    }

    fun forceGo() {
        if (_currentState.value == PlayerState.FINISHED) return
        if (_currentState.value != PlayerState.ONGOING) _currentState.value = PlayerState.ONGOING
    }

    fun swapState() {
        if (_currentState.value == PlayerState.FINISHED) return
        // A null state, meaning not started yet, counts as not ONGOING and becomes ONGOING.
        if (_currentState.value != PlayerState.ONGOING) _currentState.value = PlayerState.ONGOING
        else _currentState.value = PlayerState.PAUSE
    }

    val volumeStateNow: VolumeState get() = volumeController.state.value

    val stateNow get() = _currentState.value

    suspend fun getTotalExercises(): Int {

        // Waits for the first emission of the exercise list, so the function suspends until the
        // list is available. The done state at index 0 is not counted, so the count is also the
        // last item's index.
        return taskDataProvider.listFlow.first().size - 1

    }
    suspend fun goNext() {

        // The index is advanced before lookup, so the first call after setData moves from -1 to 0.
        currentExercise += 1

        _isMovedForward = true

        val exercise = taskDataProvider.getItem(currentExercise)

        // The state is set to ONGOING before the exercise is published, so the speech collector
        // sees the new exercise already paired with ONGOING.
        if (exercise != null) {
            // Update state view

            setState(PlayerState.ONGOING)

            _exerciseState.value = exercise

        } else {

            // At the end, the state is set to FINISHED, completion is signalled and the exercise
            // is cleared; currentExercise is left one past the last item that was found.
            setState(PlayerState.FINISHED)
            _currentState.value = PlayerState.FINISHED

            _completedState.value = Unit

            // Completed
            _exerciseState.value = null

        }
    }

    suspend fun goPrevious() {

        // Going back from index 0 does nothing, so the index never drops below 0.
        if (currentExercise - 1 < 0) return

        currentExercise -= 1

        _isMovedForward = false

        val exercise = taskDataProvider.getItem(currentExercise)

        if (exercise != null) {
            // Update state view
            setState(PlayerState.ONGOING)

            _exerciseState.value = exercise

        } else {

            setState(PlayerState.FINISHED)
            _currentState.value = PlayerState.FINISHED

            _completedState.value = Unit

            // Completed
            _exerciseState.value = null

        }
    }

    fun setState(state: PlayerState) {
        if (_currentState.value != state) {
            _currentState.value = state
        }
    }

    /**
     * Toggles sound: an audible level is forced to 0, and any other state is forced to 75% of the
     * music maximum, for example 0.75 × 15 = 11.25, truncated to 11.
     */
    fun setNoise() {
        if (this.volumeController.state.value is VolumeLevel) {
            this.volumeController.force(0)
        } else {
            this.volumeController.force(
                (0.75f * (volumeController.audioController.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamMaxVolume(
                    AudioManager.STREAM_MUSIC
                )
                    .toFloat()).toInt()
            )
        }
    }

    public override fun onCleared() {
        // Audio is released first, then Rx subscriptions are cleared; the provider is disposed
        // only if setData ever created it.
        this.releaseResources()
        this.disposable.clear()
        if (this::taskDataProvider.isInitialized) {
            this.taskDataProvider.dispose()
        }
        super.onCleared()
    }

    fun removeSounds() {


        try {

            // Failures while stopping speech are ignored so the ding job below is still cancelled.
            speechManager.stop()

        } catch (_: Exception) {
            //no-op
        }

        dingJob?.cancel()
        dingJob = null
    }

    fun setData(
        level: Int,
        day: Int
    ) {
        // The guard stops a second call from replacing the provider or restarting the session.
        if (this.level == -1 || this.day == -1) {
            this.level = level
            this.day = day

            taskDataProvider = WorkoutListPresenter(
                localeRepository,
                databaseRepository,
                level,
                day)

            // Starts the session at the first item.
            viewModelScope.launch {
                goNext()
            }
        }
    }
}

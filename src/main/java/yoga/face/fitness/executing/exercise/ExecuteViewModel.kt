/*
 * Drives an exercise screen: it loads a workout video, showing its preview image first, and runs a
 * countdown. The countdown is an Rx interval on the main thread that takes 50 ms off a millisecond
 * value on each tick and signals completion at zero. Collectors read videoState, timingState and
 * completionState, which drop their initial null. setTime must come before start, or every tick is
 * ignored, and onCleared releases the timer, the load subscription and the player.
 */
package yoga.face.fitness.executing.exercise

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.ViewModel
import app.download.file.VideoWidgetController
import app.state.PreviewState
import app.yoga.model.EntityMappersKt
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import yoga.face.fitness.db.yoga.entities.YogaWorkout
import java.util.concurrent.TimeUnit

class ExecuteViewModel @ViewModelInject constructor(
    private val executorVideoManager: VideoWidgetController
) : ViewModel() {
    
    companion object {
        private const val RELEASE_INTERVAL = 50
    }
    
    /**
     * -1 means no duration has been set yet, so setTime only accepts its first call.
     */
    private var timeToFinish = -1

    // Free compositeDisposable in onCleared()
    private val compositeDisposable = CompositeDisposable()
    private val _videoState = MutableStateFlow<PreviewState?>(null)
    /**
     * The filter hides the null start value, so collectors see nothing until the first image or
     * video state.
     */
    val videoState: Flow<PreviewState> = _videoState
        .filter { it != null }
        .map { it!! }

    // Starts at -1 second in milliseconds until setTime() is called
    var maxTimeValue = TimeUnit.SECONDS.toMillis(timeToFinish.toLong())
    
    private val _timingSubject = MutableStateFlow<Long?>(null)
    private val _completionState = MutableStateFlow<Unit?>(null)
    val completionState: Flow<Unit> = _completionState
        .filter { it != null }
        .map { it!! }

    val timingState: Flow<Long> = _timingSubject
        .filter { it != null }
        .map { it!! }
    
    private var disposable: Disposable? = null

    /**
     * The remaining time stays in _timingSubject, so a later start() resumes from where the
     * countdown stopped.
     */
    fun cancel() {
        isCancelled = true
        disposable?.dispose()
        disposable = null

    }

    private var isCancelled = false
    private var isVideoLoading = false
    
    fun getVideoFlowable(video: YogaWorkout, imageUrl: String) {
        // isVideoLoading is never reset, so each ViewModel loads a video at most once.
        if (!isVideoLoading) {
            isVideoLoading = true
            // Show the preview image while the video loads
            _videoState.value = PreviewState.ImageState(imageUrl)
            
            val disposable = executorVideoManager.loadVideo(EntityMappersKt.toXiEntity(video), imageUrl)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    _videoState.value = it
                }, {
                    // Ignore
                })

            compositeDisposable.add(disposable)
        }
    }
    
    public override fun onCleared() {
        // Release resources
        cancel()
        // The timer is cancelled before the container is disposed, so no tick runs after clearing.
        compositeDisposable.dispose()
        executorVideoManager.getPlayer().release()
        super.onCleared()
    }


    fun pausePlayer() {
        executorVideoManager.pause()
    }
    
    fun resumePlayer() {
        executorVideoManager.play()
    }
    
    fun setTime(timeToFinish: Int) {


        // For example, setTime(30) sets both values to 30000 ms, which takes 600 ticks of 50 ms to
        // count down.
        if (this.timeToFinish == -1){
            this.timeToFinish = timeToFinish
            maxTimeValue = TimeUnit.SECONDS.toMillis(this.timeToFinish.toLong())
            _timingSubject.value = TimeUnit.SECONDS.toMillis(this.timeToFinish.toLong())
        }
        

    }
    
    fun start() {
        isCancelled = false
        disposable?.dispose()
        // The previous interval is disposed first, so two timers can never decrement the same
        // value at once.
        disposable = Observable.interval(RELEASE_INTERVAL.toLong(), TimeUnit.MILLISECONDS)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                // Before setTime the value is null, and each tick does nothing.
                if (!isCancelled && _timingSubject.value != null) {
                    val currentTime = _timingSubject.value ?: run {
                        _timingSubject.value = 0L
                        _completionState.value = Unit
                        disposable?.dispose()
                        disposable = null
                        return@subscribe
                    }
                    
                    // For example, 120 becomes 70, then 20, then -30. That last step clamps to 0,
                    // emits completion and stops the timer.
                    val updatedTime = currentTime - RELEASE_INTERVAL
                    if (updatedTime <= 0) {
                        _timingSubject.value = 0L
                        _completionState.value = Unit
                        disposable?.dispose()
                        disposable = null
                    } else {
                        _timingSubject.value = updatedTime
                    }
                }
            }, {
                // Ignore
            })
    }
}

/*
 * Runs a rest countdown alongside a video preview. setData seeds a millisecond countdown once, and
 * start lowers it by 50 every 50 ms on the main thread through timeSubject. completionState fires
 * once the countdown would drop below zero. getVideoFlowable shows the image first, then publishes
 * each state the video controller emits. onCleared stops the timer and the video subscription and
 * releases the player.
 */
package yoga.face.fitness.executing.rest

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.ViewModel
import app.download.file.VideoWidgetController
import app.yoga.model.EntityMappersKt
import app.state.PreviewState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import yoga.face.fitness.db.yoga.entities.YogaWorkout
import java.util.concurrent.TimeUnit

class RestExecutionViewModel @ViewModelInject constructor(
    private val executorVideoManager: VideoWidgetController
) :
    ViewModel() {
    private var disposable: Disposable? = null
    private var isVideoLoading = false

    /**
     * -1 means no time has been set yet, so setData acts only on its first call.
     */
    private var timeToFinish = -1
    private val compositeDisposable = CompositeDisposable()

    private val _videoState = MutableStateFlow<PreviewState?>(null)
    /**
     * The null seed is filtered out, so collectors see only real preview states.
     */
    val videoState = _videoState.filter { it != null }.map { it!! }

    /**
     * This copies timeToFinish at construction, so it stays -1 until setData assigns it.
     */
    var initialMaxTime = timeToFinish
        private set

    private val _timeSubject = MutableStateFlow<Int?>(null)
    private val _completionState = MutableStateFlow<Unit?>(null)
    val completionState = _completionState.filter { it != null }.map { it!! }

    val timeSubject = _timeSubject.filter { it != null }.map { it!! }

    fun cancel() {
        disposable?.dispose()
        disposable = null
    }

    fun getVideoFlowable(video: YogaWorkout, imageUrl: String) {
        // Nothing here resets the flag, so only the first call starts a video load.
        if (!isVideoLoading) {
            isVideoLoading = true
            _videoState.value = PreviewState.ImageState(imageUrl)
            compositeDisposable += executorVideoManager.loadVideo(EntityMappersKt.toXiEntity(video), imageUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _videoState.value = it
                }, {
                })
        }
    }

    public override fun onCleared() {
        cancel()
        compositeDisposable.clear()
        executorVideoManager.player.release()
        super.onCleared()
    }

    fun pausePlayer() {
        executorVideoManager.pause()
    }

    fun resumePlayer() {
        executorVideoManager.play()
    }

    fun setData(maxTime: Int) {
        if (timeToFinish == -1) {
            // Seconds become milliseconds: 30 becomes 30000, which is 600 ticks of 50 ms.
            timeToFinish = maxTime * 1000
            initialMaxTime = timeToFinish
            _timeSubject.value = timeToFinish
        }
    }

    // Counts the remaining time down in 50 ms steps and signals completion once it runs out.
    fun start() {
        // Cancelling first stops repeated start calls from running two timers at once.
        cancel()
        disposable = Observable.interval(50, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Calling start before setData leaves no time, so completion fires on the first
                // tick.
                if (_timeSubject.value == null) {
                    disposable?.dispose()
                    _completionState.value = Unit
                    return@subscribe
                }
                val time = _timeSubject.value!!.minus(50)
                // From 30000, 0 is the last value published; the next tick would give -50 and
                // signals completion instead.
                if (time < 0) {
                    disposable?.dispose()
                    _completionState.value = Unit
                    return@subscribe
                }
                _timeSubject.value = time
            }, {
                // A timer error also counts as completion.
                _completionState.value = Unit
            })
    }
}

/*
 * Counts down from 5 to 0 in one-second steps and publishes each value on timerSubject, which
 * hands the latest value to new subscribers. Each tick is a one-shot timer that schedules the next
 * one until zero is reached. Calling stopTimer or clearing the view model disposes of the pending
 * tick.
 */
package yoga.face.fitness.executing.starter

import androidx.lifecycle.ViewModel
import seldetix.ErrorConsumer
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

internal class StarterViewModel : ViewModel() {
    private var disposable: Disposable? = null
    val timerSubject = BehaviorSubject.createDefault(5)

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

    fun scheduleTimer() {
        // Disposes any pending tick so that repeated calls cannot run two countdowns at once.
        disposable?.dispose()
        disposable = Observable.timer(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // count down one second and keep ticking while time is left
                val secondsLeft = timerSubject.value!! - 1
                timerSubject.onNext(secondsLeft)
                // For example, 5 becomes 4 and the timer reschedules; 1 becomes 0, which is
                // emitted, and the countdown stops.
                if (secondsLeft > 0) scheduleTimer()
            }, ErrorConsumer.LOG_DEBUG)
    }

    fun stopTimer() {
        disposable?.dispose()
        disposable = null
    }
}

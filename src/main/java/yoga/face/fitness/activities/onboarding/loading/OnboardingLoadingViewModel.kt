/*
 * Runs a five-second countdown held in a StateFlow of seconds. start() cancels any running job,
 * resets the value to 5 and then decrements it in viewModelScope. Collectors see the values 4, 3,
 * 2, 1 and 0.
 */
package yoga.face.fitness.activities.onboarding.loading

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class OnboardingLoadingViewModel : ViewModel() {
    val timeSubject = MutableStateFlow(TimeUnit.SECONDS.toSeconds(5))
    
    private var countingJob: Job? = null
    
    fun start() {
        stop()
        timeSubject.value = TimeUnit.SECONDS.toSeconds(5)
        // Counts down once per second, at most five times
        countingJob = viewModelScope.launch {
            // The last decrement skips the delay, so the value goes 5→4, wait, 3, wait, 2, wait,
            // 1, wait, 0, which reaches zero after about four seconds.
            repeat(5) {
                timeSubject.value -= 1L
                if (timeSubject.value > 0) {
                    delay(1000L)
                }
            }
        }
    }
    
    fun stop() {
        countingJob?.cancel()
    }
}

/*
 * Consumer that feeds an ExecuteViewModel. In mode 0 it pushes each VideoStatus into _videoState;
 * in any other mode it treats each value as a timer tick. On a tick, when the workout is not
 * cancelled and _timingSubject holds a value, it subtracts 50 and stores the remainder. At zero or
 * below, it sets the time to 0, emits completion, and disposes the view model's disposable.
 */
package executing.coroutines

import reactive.Consumer
import video.VideoStatus
import yoga.face.fitness.executing.exercise.ExecuteViewModel

class ExecuteViewModelObserver(private val viewModel: ExecuteViewModel,
                               private val mode: Int) : Consumer<Any> {
    override fun accept(any: Any?) {
        when(mode){
          0 ->{
              val status = any as VideoStatus
              viewModel._videoState.value = status
          }
          else -> {
              // A value that is not a Long throws ClassCastException here.
              val tick = any as Long

              // Only process if workout is not cancelled and timing is active
              if (!viewModel.isCancelled && viewModel._timingSubject.value != null) {
                  // Check current timer value
                  val currentTime = viewModel._timingSubject.value
                  if (currentTime == null) {
                      // Timer value was cleared in the meantime
                      viewModel._timingSubject.value = 0L
                      viewModel._completionState.value = Unit
                      viewModel.disposable?.dispose()
                      viewModel.disposable = null
                  } else {
                      // Example: 120 becomes 70, then 20, then -30, which is clamped to 0 and ends
                      // the timer.
                      val newTime = currentTime - 50 // Decrement by 50
                      if (newTime <= 0) {
                          // Timer finished
                          viewModel._timingSubject.value = 0L
                          viewModel._completionState.value = Unit
                          viewModel.disposable?.dispose()
                          viewModel.disposable = null
                      } else {
                          // Continue timer
                          viewModel._timingSubject.value = newTime
                      }
                  }
              }
          }
      }
    }
}

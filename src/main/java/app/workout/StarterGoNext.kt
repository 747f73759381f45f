/*
 * Moves the starter workout forward by calling goNext on the fragment's activityViewModel.
 */
package app.workout

import yoga.face.fitness.executing.starter.StarterWorkoutFragment

class StarterGoNext(private val fragment: StarterWorkoutFragment) {
        suspend operator fun invoke() {
            fragment.activityViewModel.goNext()
        }
    }

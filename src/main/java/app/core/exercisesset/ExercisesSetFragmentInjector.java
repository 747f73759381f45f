/*
 * Contract for injecting dependencies into a given YogaExercisesSetFragment instance.
 */
package app.core.exercisesset;

import yoga.face.fitness.activities.exercisesset.YogaExercisesSetFragment;

public interface ExercisesSetFragmentInjector {
    void injectExercisesSetFragment(YogaExercisesSetFragment yogaExercisesSetFragment);
}

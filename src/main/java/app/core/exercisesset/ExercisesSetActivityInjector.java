/*
 * Contract for injecting dependencies into a given YogaExercisesSetActivity instance.
 */
package app.core.exercisesset;

import yoga.face.fitness.activities.exercisesset.YogaExercisesSetActivity;

public interface ExercisesSetActivityInjector {
    void injectExercisesSetActivity(YogaExercisesSetActivity yogaExercisesSetActivity);
}

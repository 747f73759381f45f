package app.yoga.exercises.adapter;

import yoga.face.fitness.activities.main.exercises.YogaExercisesFragment;

/**
 * Injector that Hilt_YogaExercisesFragment casts its fragment component to.
 */
public interface ExercisesFragmentCallback {
    void injectYogaExercisesFragment(YogaExercisesFragment yogaExercisesFragment);
}

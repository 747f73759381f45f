package app.core.activities.main.exercises;

/**
 * Key of YogaExercisesViewModel in the component's view model map: its class name, which is what
 * HiltViewModelFactory looks up.
 */
public final class YogaExercisesViewModelKey {
    public static String provide() {
        return "yoga.face.fitness.activities.main.exercises.YogaExercisesViewModel";
    }
}

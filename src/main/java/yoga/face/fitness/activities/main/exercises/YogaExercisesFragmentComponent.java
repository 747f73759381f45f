/*
 * Empty interface; it declares no methods for implementers.
 */
package yoga.face.fitness.activities.main.exercises;

public interface YogaExercisesFragmentComponent {
}

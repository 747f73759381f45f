/*
 * Final class that declares no fields or methods.
 */
package yoga.face.fitness.activities.main.exercises;

public final class ExerciseHelper {
}

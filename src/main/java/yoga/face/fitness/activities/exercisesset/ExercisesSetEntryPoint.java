/*
 * An empty interface in the exercises-set package that declares no methods.
 */
package yoga.face.fitness.activities.exercisesset;

public interface ExercisesSetEntryPoint {
}

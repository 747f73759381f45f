/*
 * An empty interface that declares no methods.
 */
package yoga.face.fitness.activities.exercisesset;

public interface ExercisesSetListener {
}

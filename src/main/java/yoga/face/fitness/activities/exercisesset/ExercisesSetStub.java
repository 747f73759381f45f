/*
 * An empty final class that declares no members.
 */
package yoga.face.fitness.activities.exercisesset;

public final class ExercisesSetStub {
}

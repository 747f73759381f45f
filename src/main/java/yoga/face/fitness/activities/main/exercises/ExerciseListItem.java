/*
 * Abstract base type for exercise list entries; declares no members.
 */
package yoga.face.fitness.activities.main.exercises;

public abstract class ExerciseListItem {
}

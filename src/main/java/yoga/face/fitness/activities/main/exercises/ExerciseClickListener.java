/*
 * Callback interface whose one method receives an ExerciseListItem.
 */
package yoga.face.fitness.activities.main.exercises;

public interface ExerciseClickListener {
    void onItemClick(ExerciseListItem exerciseListItem);
}

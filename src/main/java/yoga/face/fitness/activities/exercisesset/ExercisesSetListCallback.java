/*
 * Implements Callback by pairing a YogaExercisesSetActivity with a list. Both are final references
 * assigned once in the constructor.
 */
package yoga.face.fitness.activities.exercisesset;

import java.util.List;

import app.callbacks.Callback;

public final class ExercisesSetListCallback implements Callback {
    public final List items;
    public final YogaExercisesSetActivity activity;

    public ExercisesSetListCallback(YogaExercisesSetActivity yogaExercisesSetActivity, List list) {
        this.items = list;
        this.activity = yogaExercisesSetActivity;
    }
}

/*
 * Takes each emitted list of exercise items, diffs it against the adapter's current list and
 * applies the result as row-level updates.
 */
package yoga.face.fitness.activities.main.exercises

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class ExercisesListConsumer(val adapter: ListDelegationAdapter<List<ExerciseListItem>>) : io.reactivex.rxjava3.functions.Consumer<Any> {

    override fun accept(list: Any) {
        list as List<ExerciseListItem>

        val oldItems = adapter.items ?: listOf()
        val newItems = list.toList()
        val diffResult = DiffUtil.calculateDiff(
            YogaExercisesDiffUtil(
                oldList = oldItems,
                newList = newItems,
            ),
            true,
        )

        // Items must be swapped in before dispatching, because the adapter's update callbacks read
        // the new list.
        adapter.items = newItems
        diffResult.dispatchUpdatesTo(adapter)
    }
}

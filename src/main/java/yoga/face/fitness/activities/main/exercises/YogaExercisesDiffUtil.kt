/*
 * DiffUtil callback over two snapshot lists. Rows match by concrete class alone, and their
 * contents match by header count or by exercise id.
 */
package yoga.face.fitness.activities.main.exercises

import androidx.recyclerview.widget.DiffUtil

class YogaExercisesDiffUtil(
    private val oldList: List<ExerciseListItem>,
    private val newList: List<ExerciseListItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Only the class is compared, so any two yoga rows count as the same item, and identity is
        // left to areContentsTheSame.
        return oldList[oldItemPosition]::class.java == newList[newItemPosition]::class.java
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]

        return when (oldItem) {
            is HeaderItem -> {
                // A class mismatch at this position returns false instead of throwing.
                val newItem = newList[newItemPosition] as? HeaderItem ?: return false
                newItem.count == oldItem.count
            }

            is YogaItem -> {
                val newItem = newList[newItemPosition] as? YogaItem ?: return false
                newItem.item.yogaExerciseEntity.id == oldItem.item.yogaExerciseEntity.id
            }
            else -> false
        }
    }
}

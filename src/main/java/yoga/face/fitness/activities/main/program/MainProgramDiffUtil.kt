package yoga.face.fitness.activities.main.program

import androidx.recyclerview.widget.DiffUtil
import app.program.ProgramListItem

/**
 * Two items count as the same row whenever they share a class, so a diff moves or rebinds rows by
 * type rather than by program.
 */
class MainProgramDiffUtil(private val oldList: List<ProgramListItem>, private val newList: List<ProgramListItem>) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList.get(oldItemPosition)
        val newItem = newList.get(newItemPosition)
        // Items are matched by their type only
        return oldItem.javaClass == newItem.javaClass
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    // Contents are never treated as equal, so matched items are always rebound
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return false
    }
}

/*
 * DiffUtil callback over two snapshot lists that setNewItems loads before each diff. Items count
 * as the same row when they share a runtime class, and their contents are compared through
 * RecyclerItem.isContentTheSame.
 */
package yoga.face.fitness.util.recycler

import androidx.recyclerview.widget.DiffUtil
import items.RecyclerItem
import java.util.ArrayList

abstract class GenericDiffUtil<T : RecyclerItem> : DiffUtil.Callback() {

    private val oldList: MutableList<T> = ArrayList()
    private val newList: MutableList<T> = ArrayList()

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int):
            Boolean {
        // Matching by class alone means, for example, that two different items of one subclass at
        // the same positions are the same row, and the contents check then decides whether it
        // rebinds.
        return oldList[oldItemPosition]!!.javaClass == newList[newItemPosition]!!.javaClass
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int):
            Boolean {
        return oldList[oldItemPosition].isContentTheSame(newList[newItemPosition])
    }

    abstract fun areContentTheSame(oldItem: T, newItem: T) : Boolean

    /**
     * Copies into the callback's own lists, so clearing the adapter's list afterwards leaves the
     * diff snapshot intact.
     */
    fun setNewItems(oldList: List<T>, newList: List<T>) {
        this.oldList.clear()
        this.oldList.addAll(oldList)
        this.newList.clear()
        this.newList.addAll(newList)
    }

}

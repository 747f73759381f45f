/*
 * RecyclerView adapter for RecyclerItem lists, where each item's type is its view type and its
 * viewId is the layout inflated for that type. submitList diffs the old and new lists through the
 * supplied GenericDiffUtil, replaces the data, then dispatches only the changes. Subclasses bind
 * each item to its holder in bindViewHolder.
 */
package yoga.face.fitness.util.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import items.RecyclerItem
import java.util.ArrayList
import java.util.NoSuchElementException

abstract class GenericRecyclerView<T : RecyclerItem>(
        private val diffUtil: GenericDiffUtil<T>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created lazily from the first parent's context and reused for every later holder.
     */
    private var layoutInflater: LayoutInflater? = null
    private val dataList: MutableList<T> = ArrayList()

    public override fun getItemCount() = dataList.size

    public override fun getItemViewType(position: Int): Int {
        return dataList[position]!!.type
    }

    abstract fun bindViewHolder(holder: RecyclerView.ViewHolder,
                                recyclerItem: T, position: Int)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(holder, dataList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {

        if (layoutInflater == null)
            layoutInflater = LayoutInflater.from(parent.context)

        // Finds the layout by scanning the current items for the first one with this view type, so
        // items sharing a type should share a viewId; no match throws.
        for (recyclerItem in dataList)
            if (recyclerItem.type == viewType) {
                return RecyclerViewHolder(
                        layoutInflater!!.inflate(recyclerItem.viewId, parent, false))
            }

        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    fun submitList(newList: List<T>) {
        diffUtil.setNewItems(dataList, newList)
        // The diff runs synchronously, on the calling thread, before dataList changes, with move
        // detection on.
        val result = DiffUtil.calculateDiff(diffUtil, true)
        dataList.clear()
        dataList.addAll(newList)
        // Dispatching after the swap means that when RecyclerView rebinds, the notified positions
        // already index the new list.
        result.dispatchUpdatesTo(this)
    }
}

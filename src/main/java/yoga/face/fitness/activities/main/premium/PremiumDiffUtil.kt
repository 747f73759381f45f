/*
 * DiffUtil callback comparing two PremiumItem lists, matching items by runtime class alone.
 */
package yoga.face.fitness.activities.main.premium

import androidx.recyclerview.widget.DiffUtil

class PremiumDiffUtil(private val oldList: List<PremiumItem>, private val newList: List<PremiumItem>) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Two ProgramItems with different programs still count as the same item.
        return oldList[oldItemPosition].javaClass == newList[newItemPosition].javaClass
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Always false, so DiffUtil treats every matched pair as changed and rebinds it.
        return false
    }
}

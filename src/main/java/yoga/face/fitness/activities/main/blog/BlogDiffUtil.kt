/*
 * Compares two lists of blog rows for DiffUtil. Rows of the same class count as the same item, and
 * contents match only when both rows are Items with the same blog id.
 */
package yoga.face.fitness.activities.main.blog

import androidx.recyclerview.widget.DiffUtil

class BlogDiffUtil(
    private val oldList: List<BlogListItem>,
    private val newList: List<BlogListItem>,
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].javaClass == newList[newItemPosition].javaClass

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        // Headers and other row types always report changed content, so DiffUtil rebinds them on
        // every update.
        return when (oldItem) {
            is HeaderListItem -> false
            is Item -> {
                val newItem = newList[newItemPosition]
                newItem is Item && newItem.blogDto.id == oldItem.blogDto.id
            }
            else -> false
        }
    }
}

package yoga.face.fitness.activities.language

import androidx.recyclerview.widget.DiffUtil
import yoga.language.ui.AdapterItem
import yoga.language.ui.HeaderItem
import yoga.language.ui.LanguageItem

internal class LanguageDiffUtil(
    private val oldList: List<AdapterItem>,
    private val newList: List<AdapterItem>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    /**
     * Called by the DiffUtil to decide whether two object represent the same Item.
     *
     * @param oldItemPosition The position of the item in the old list
     * @param newItemPosition The position of the item in the newList
     *
     * @return true, if both objects are of the same type
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity is by class alone. Any two language rows count as the same item, so a row whose
        // locale changes shows as a content change, not a move.
        return oldList[oldItemPosition]::class.java == newList[newItemPosition]::class.java
    }

    /**
     * Called by the DiffUtil to check whether two items have the same data.
     *
     * @param oldItemPosition The position of the item in the old list
     * @param newItemPosition The position of the item in the newList
     *
     * @return True if the contents of the items are the same or false if they are different.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        when (val oldLanguageItem = oldList[oldItemPosition]) {
            is LanguageItem -> {
                val newLanguageItem = newList[newItemPosition] as? LanguageItem
                    ?: return false

                // Locales are compared by reference. An equal but distinct locale object therefore
                // counts as changed and the row rebinds.
                newLanguageItem.locale === oldLanguageItem.locale
                    && newLanguageItem.selected == oldLanguageItem.selected
            }
            // The header has no changing data, so its contents always match.
            HeaderItem -> {
                true
            }
        }
}

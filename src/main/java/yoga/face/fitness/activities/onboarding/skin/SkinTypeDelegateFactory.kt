/*
 * Builds a list-item delegate that inflates the skin-type row and passes a tapped row's skin type
 * to the callback; type 0 also shows selection.
 */
package yoga.face.fitness.activities.onboarding.skin

import android.view.LayoutInflater
import com.elrono.show.repository.util.recycler.AdapterDelegate
import yoga.face.fitness.databinding.ItemSkinTypeBinding

class SkinTypeDelegateFactory(
    val type: Int,
    private val listener: (item: SkinType) -> Unit
) {

    /**
     * Any type other than 0 takes the else branch.
     */
    fun createAdapterDelegate() = when (type) {
        0 -> AdapterDelegate<SkinItemSelection, SkinItemSelection, ItemSkinTypeBinding>(
            { inflater, parent -> ItemSkinTypeBinding.inflate(inflater, parent, false) },
            { item, _, _ -> item is SkinItemSelection },
            {
                // The callback gets the inner SkinType, not the SkinItemSelection wrapper.
                binding.root.setOnClickListener { listener(item.item) }
                bind {
                    // Copies the item's selected flag onto the row's selected state.
                    binding.root.isSelected = item.selected
                }
            },
            { parent -> LayoutInflater.from(parent.context) }
        )
        else -> AdapterDelegate<SkinItemSelection, SkinItemSelection, ItemSkinTypeBinding>(
            { inflater, parent -> ItemSkinTypeBinding.inflate(inflater, parent, false) },
            { item, _, _ -> item is SkinItemSelection },
            {
                // There is no bind step here, so the item's selected flag never reaches the row.
                binding.root.setOnClickListener { listener(item.item) }
            },
            { parent -> LayoutInflater.from(parent.context) }
        )
    }

}

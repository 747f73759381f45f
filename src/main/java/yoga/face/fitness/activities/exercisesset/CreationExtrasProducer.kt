/*
 * Lazily supplies view-model creation extras from a store owner, which is resolved only when this
 * function is invoked.
 */
package yoga.face.fitness.activities.exercisesset

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    val ownerProducer: Lazy<ViewModelStoreOwner>,
    val index: Int,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = ownerProducer.value
        // Owners without a default factory get empty extras instead of causing an error.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}

/*
 * Lazily supplies a view-model store, resolving its owner only when this function is invoked.
 */
package yoga.face.fitness.activities.exercisesset

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    val ownerProducer: Lazy<ViewModelStoreOwner>,
    val index: Int,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The owner is resolved on first access and reused after that.
        return ownerProducer.value.viewModelStore
    }
}

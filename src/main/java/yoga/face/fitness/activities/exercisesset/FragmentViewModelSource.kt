package yoga.face.fitness.activities.exercisesset

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/** Supplies the activity's view model store, its default factory, or the fragment itself, depending on [kind]. */
class FragmentViewModelSource(
    val kind: Int,
    val fragment: Fragment,
) : () -> Any {

    fun store(): ViewModelStore = fragment.requireActivity().viewModelStore

    fun factory(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory

    /**
     * Kind decides what this supplier returns; unlisted kinds, including negatives, get the
     * activity's store.
     */
    override fun invoke(): Any = when (kind) {
        // Activity-scoped: store and factory both come from the host activity, so requireActivity
        // throws if the fragment is detached.
        1, 8, 10, 12, 15, 17, 20, 22, 27 -> factory()
        2, 3, 4, 5, 6, 13, 18, 23, 24, 25, 28 -> fragment
        else -> store()
    }
}

/*
 * Returns the host activity's default view-model creation extras when invoked; requireActivity
 * throws if the fragment is detached.
 */
package yoga.face.fitness.activities.exercisesset

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasSource(
    val kind: Int,
    val fragment: Fragment,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}

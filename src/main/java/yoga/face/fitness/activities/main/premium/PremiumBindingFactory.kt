/*
 * Function object turning an already inflated premium fragment view into its
 * FragmentPremiumBinding through bind.
 */
package yoga.face.fitness.activities.main.premium

import android.view.View
import yoga.face.fitness.databinding.FragmentPremiumBinding

internal object PremiumBindingFactory : (View) -> FragmentPremiumBinding {
    override fun invoke(view: View): FragmentPremiumBinding {
        return FragmentPremiumBinding.bind(view)
    }
}

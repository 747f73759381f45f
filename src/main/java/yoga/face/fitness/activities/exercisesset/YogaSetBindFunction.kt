/*
 * Binds an inflated fragment view to FragmentYogaSetBinding wherever a (View) -> binding function
 * is expected.
 */
package yoga.face.fitness.activities.exercisesset

import android.view.View

import yoga.face.fitness.databinding.FragmentYogaSetBinding

object YogaSetBindFunction : (View) -> FragmentYogaSetBinding {

    override fun invoke(p1: View) = FragmentYogaSetBinding.bind(p1)
}

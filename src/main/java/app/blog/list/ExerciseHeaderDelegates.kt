/*
 * Builds the adapter delegate for the header row of the blog list. It matches HeaderListItem
 * entries, inflates the exercises header binding without attaching it, and leaves the binding work
 * to HeaderBinder.
 */
package app.blog.list

import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import yoga.face.fitness.activities.main.blog.BlogListItem
import yoga.face.fitness.activities.main.blog.HeaderBinder
import yoga.face.fitness.activities.main.blog.HeaderListItem
import yoga.face.fitness.databinding.ItemYogaExercisesHeaderBinding

/**
 * The header row of the blog tab, in the exercises header layout (HeaderBinder, kind 0).
 */
class ExerciseHeaderDelegates {
    fun createDelegate(): AdapterDelegate<List<BlogListItem>> =
        adapterDelegateViewBinding<HeaderListItem, BlogListItem, ItemYogaExercisesHeaderBinding>(
            { inflater: LayoutInflater, parent -> ItemYogaExercisesHeaderBinding.inflate(inflater, parent, false) }
        ) {
            // One HeaderBinder is made per view holder and used as the bind callback, so it runs
            // again on every rebind of that holder.
            bind(HeaderBinder(this, 0))
        }
}

package yoga.face.fitness.activities.main.exercises

import android.view.LayoutInflater
import app.locale.LocaleRepository
import app.yoga.model.YogaRepository
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.reactivex.rxjava3.core.Flowable
import yoga.face.fitness.R
import yoga.face.fitness.databinding.ItemYogaExercisesHeaderBinding
import yoga.face.fitness.databinding.ItemYogaExercisesItemBinding

/**
 * Rows of the exercises tab: a header with the number of exercises, then one row per exercise
 * (its preview and name); a tap on an exercise row goes to the listener.
 */
class ExercisesDelegates(private val listener: ExerciseClickListener) {
    fun createWorkoutHeaderDelegate(): AdapterDelegate<List<ExerciseListItem>> =
        adapterDelegateViewBinding<HeaderItem, ExerciseListItem, ItemYogaExercisesHeaderBinding>(
            { inflater: LayoutInflater, parent -> ItemYogaExercisesHeaderBinding.inflate(inflater, parent, false) }
        ) {
            bind {
                binding.headerLabel.text = item.count
            }
        }

    fun createYogaDelegate(): AdapterDelegate<List<ExerciseListItem>> =
        adapterDelegateViewBinding<YogaItem, ExerciseListItem, ItemYogaExercisesItemBinding>(
            { inflater: LayoutInflater, parent -> ItemYogaExercisesItemBinding.inflate(inflater, parent, false) }
        ) {
            binding.root.setOnClickListener { listener.onItemClick(item) }
            bind {
                binding.nameLabel.text = item.item.translations.title
                Glide.with(binding.imageReceiver)
                    .load(item.item.imageUrl)
                    .into(binding.imageReceiver)
            }
        }
}

/**
 * The exercises in the current language as the rows of the exercises tab: the header with their
 * number first, then one row each. Emits again when the exercise tables change.
 */
fun YogaRepository.yogaEntitiesFlowable(localeRepository: LocaleRepository): Flowable<List<ExerciseListItem>> =
    observeYogaEntities().map { entities ->
        listOf<ExerciseListItem>(
            HeaderItem(localeRepository.getQuantityString(R.plurals.exercises_count, entities.size))
        ) + entities.map { YogaItem(it) }
    }

/*
 * Routes clicks from many screens through one View.OnClickListener: the integer kind, fixed at
 * construction, picks one of thirteen numbered branches or a fallback. The branches cover sharing,
 * language, blog, exercise, program and skin-type items, and the instruction buttons of the
 * workout and rest screens. target and payload are untyped, so each branch casts them to the pair
 * it expects. A kind paired with the wrong objects therefore fails with ClassCastException at
 * click time, not at construction. Kinds 0 and 10 launch coroutines in a fragment's
 * lifecycleScope; every other branch runs synchronously inside onClick.
 */
package yoga.face.fitness.activities.exercisesset

import android.content.Intent
import android.view.View

import androidx.lifecycle.lifecycleScope

import adapter.AdapterDelegatesFactory

import com.elrono.show.repository.util.recycler.AdapterDelegateViewBindingViewHolder
import com.google.android.material.appbar.c_2

import dto.SkinDto

import app.executing.coroutines.ExecutorRest

import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import language.LanguageItem
import language.LanguageListener

import preloading.shareYogaEntity

import yoga.face.fitness.activities.language.LanguageViewHolder
import yoga.face.fitness.activities.main.blog.BlogClickEvent
import yoga.face.fitness.activities.main.blog.BlogActionListener
import yoga.face.fitness.activities.main.blog.BlogViewHolder
import yoga.face.fitness.activities.main.exercises.ExerciseClickListener
import yoga.face.fitness.activities.main.exercises.ExerciseListItem
import yoga.face.fitness.activities.main.premium.PremiumClickListener
import yoga.face.fitness.activities.main.premium.ProgramClicked
import yoga.face.fitness.activities.main.program.ActionListener
import yoga.face.fitness.activities.main.program.CardClicked
import yoga.face.fitness.activities.main.program.ProgramItem
import yoga.face.fitness.activities.onboarding.facetype.SkinTypeSelection
import yoga.face.fitness.activities.onboarding.skin.SkinItemSelection
import yoga.face.fitness.activities.onboarding.skin.SkinTypeDelegateFactory
import yoga.face.fitness.activities.preloading.PreloadingBottomSheetFragment
import yoga.face.fitness.db.yoga.entities.YogaEntity
import yoga.face.fitness.db.yoga.entities.YogaProgram
import yoga.face.fitness.db.yoga.entities.YogaWorkout
import yoga.face.fitness.executing.exercise.ExecuteWorkoutFragment
import yoga.face.fitness.executing.rest.RestExecutionFragment
import yoga.face.fitness.repository.blog.dto.BlogDto

/** Shared click listener; [kind] selects how [target] and [payload] are handled. */
class ClickDispatchListener(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val f = target as YogaExercisesSetFragment
                val yoga = payload as YogaEntity
                // The coroutine belongs to the fragment's lifecycleScope, so it is cancelled when
                // that lifecycle is destroyed while the deep link is still pending.
                f.lifecycleScope.launch {
                    val link = f.viewModel.getDeepLinkFor(yoga).await()
                    // Rechecks the coroutine after the suspend so that startActivity is not called
                    // from a scope that stopped being active while the link resolved.
                    if (isActive) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_SEND
                        intent.putExtra(Intent.EXTRA_TEXT, link)
                        // The text/plain type lets the chooser offer apps that accept plain-text
                        // sends, and the null title passed below leaves the chooser's default
                        // title.
                        intent.type = "text/plain"
                        f.startActivity(Intent.createChooser(intent, null))
                    }
                }
            }
            1 -> LanguageViewHolder.onLanguageClick(target as LanguageListener, payload as LanguageItem, view)
            2 -> {
                val factory = target as AdapterDelegatesFactory
                val dto = payload as BlogDto
                // Only the blog id is forwarded, wrapped in BlogClickEvent, unlike kind 3, which
                // hands the whole dto and the view to BlogViewHolder.
                val listener = factory.listener as BlogActionListener
                listener.didReceive(BlogClickEvent(dto.id))
            }
            3 -> BlogViewHolder.onBlogClick(target as BlogActionListener, payload as BlogDto, view)
            4 -> {
                // The item is read from the holder when the click happens, so a recycled holder
                // reports whatever item is currently bound to it.
                val source = target as c_2
                val holder = payload as AdapterDelegateViewBindingViewHolder
                (source.e as ExerciseClickListener).onItemClick(holder.item as ExerciseListItem)
            }
            5 -> {
                // Same as kind 4, except the ExerciseClickListener comes from the factory's
                // listener rather than from source.e.
                val factory = target as AdapterDelegatesFactory
                val holder = payload as AdapterDelegateViewBindingViewHolder
                (factory.listener as ExerciseClickListener).onItemClick(holder.item as ExerciseListItem)
            }
            6 -> {
                val source = target as c_2
                val program = payload as YogaProgram
                val listener = source.e as PremiumClickListener
                // ProgramClicked carries the clicked view along with the program.
                listener.didReceive(ProgramClicked(view, program))
            }
            7 -> {
                val factory = target as AdapterDelegatesFactory
                val holder = payload as AdapterDelegateViewBindingViewHolder
                val listener = factory.listener as ActionListener
                // Unwraps the ProgramItem to its yogaProgram before emitting CardClicked.
                listener.didReceive(CardClicked(view, (holder.item as ProgramItem).yogaProgram))
            }
            // The factory's listener is invoked as a plain one-argument function with the
            // selection's inner item, not with the SkinTypeSelection wrapper.
            8 -> {
                val factory = target as AdapterDelegatesFactory
                val holder = payload as AdapterDelegateViewBindingViewHolder
                (factory.listener as (Any) -> Unit)((holder.item as SkinTypeSelection).item)
            }
            9 -> {
                val f = target as SkinTypeDelegateFactory
                val holder = payload as AdapterDelegateViewBindingViewHolder
                // Unlike kind 8, this listener is a property of SkinTypeDelegateFactory and
                // receives the SkinItemSelection's inner item.
                f.listener((holder.item as SkinItemSelection).item)
            }
            10 -> {
                val f = target as PreloadingBottomSheetFragment
                val yoga = payload as YogaEntity
                f.lifecycleScope.launch {
                    shareYogaEntity(f, yoga)
                }
            }
            // Here the argument order is reversed from kinds 0 and 10: the model comes in target
            // and the fragment in payload.
            11 -> ExecuteWorkoutFragment.onReadInstructionsClick(
                target as YogaWorkout, payload as ExecuteWorkoutFragment, view
            )
            12 -> RestExecutionFragment.onReadInstructionsClicked(
                target as ExecutorRest, payload as RestExecutionFragment, view
            )
            else -> {
                val f = target as SkinTypeDelegateFactory
                val dto = payload as SkinDto
                f.listener(dto)
            }
        }
    }
}

/*
 * Bundles several unrelated zero-argument callbacks into one class: kind picks the branch and
 * target is cast to the type that branch expects, so a mismatched pair throws ClassCastException.
 * Kinds 1 and 2 share certificates(), which switches on kind again; any kind outside 0 to 7 falls
 * to the ExecutingDetailsFragment branch.
 */
package app.flow2

import android.widget.ImageView
import ec.DebugFlags
import java.security.cert.X509Certificate
import app.executing.coroutines.OrientationLock
import ca.DisposedMarker
import z9.Disposable
import yoga.face.fitness.activities.exercisesset.YogaExercisesSetFragment
import yoga.face.fitness.activities.exercisesset.YogaExercisesSetViewModel
import yoga.face.fitness.activities.research.ResearchFragment
import yoga.face.fitness.base.view.WorkoutVideoWidget
import yoga.face.fitness.executing.TaskExecutorActivity
import yoga.face.fitness.executing.details.ExecutingDetailsFragment
import java.util.concurrent.atomic.AtomicReference

class DispatchLambda(
    val kind: Int,
    val target: Any?,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val reference = target as AtomicReference<Disposable?>
            // getAndSet takes the stored Disposable out exactly once, and a second call gets
            // DisposedMarker back instead; a null slot disposes nothing.
            reference.getAndSet(DisposedMarker)?.dispose()
            Unit
        }
        1 -> certificates()
        2 -> certificates()
        3 -> {
            val fragment = target as YogaExercisesSetFragment
            // A missing argument yields 0 rather than throwing.
            fragment.requireArguments().getInt(":param:positioning", 0)
        }
        4 -> {
            val vm = target as YogaExercisesSetViewModel
            vm.yogaRepository.fetch
        }
        5 -> {
            val dialog = target as ResearchFragment
            dialog.dismiss()
            true
        }
        6 -> ImageView((target as WorkoutVideoWidget).context)
        7 -> {
            val activity = target as TaskExecutorActivity
            OrientationLock(activity, activity.viewModel.savedOrientationLock)
        }
        else -> {
            val fragment = target as ExecutingDetailsFragment
            fragment.requireArguments().getLong(":param:positioning", 0L)
        }
    }

    fun certificates(): List<*> = when (kind) {
        // Kind 1 returns the target list as is, with no per-element check.
        1 -> target as List<X509Certificate>
        else -> {
            // The !! throws NullPointerException when there is no certificateHolder, and the
            // per-element cast throws on any non-certificate value.
            val holder = (target as DebugFlags).certificateHolder!!
            holder.value().map { it as X509Certificate }
        }
    }
}

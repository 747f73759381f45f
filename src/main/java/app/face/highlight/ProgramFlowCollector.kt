/*
 * Bundles several emit steps into one FlowCollector, picking the step by a kind fixed at
 * construction. upstream is the collector that results go into, and transform holds what a step
 * needs: a suspend function, a LocaleRepository, a MainProgramViewModel or a WorkoutListModel.
 * Kinds 2, 3 and above map a list or TransitionParams into UI items before emitting. Kind 1 runs a
 * function and passes the value on unchanged. Kind 0 never finishes an emit normally. The fields
 * are untyped, so a wrong kind and argument pairing shows up only as a ClassCastException on the
 * first emit.
 */
package app.face.highlight

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.FlowCollector

import yoga.face.fitness.activities.main.premium.PremiumItem
import yoga.face.fitness.activities.main.premium.ProgramItem as PremiumProgramItem
import yoga.face.fitness.activities.main.program.ProgramItem as MainProgramItem
import yoga.face.fitness.activities.main.program.PlaceholderItem as MainPlaceholderItem
import yoga.face.fitness.activities.main.program.SpacerItem
import yoga.face.fitness.activities.main.program.TransitionParams
import yoga.face.fitness.activities.main.program.MainProgramViewModel
import yoga.face.fitness.db.yoga.entities.YogaProgram
import yoga.face.fitness.db.yoga.entities.YogaProgramType
import yoga.face.fitness.db.yoga.entities.YogaWorkout

import app.util.AppUtils
import locale.LocaleRepository
import workoutactions.WorkoutAction
import workoutitems.PreloadingTarget
import workouts.WorkoutListModel

class ProgramFlowCollector(
    val kind: Int,
    val upstream: Any?,
    val transform: Any?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Whatever failIfNotNull does, the throw below means an emit of this kind never
                // returns normally.
                AppUtils.failIfNotNull(value)
                throw NullPointerException()
            }

            // The transform's result is discarded and the original value goes upstream. For
            // example, emitting 5 runs the function on 5 and then emits 5.
            1 -> (transform as suspend (Any?) -> Any?).invoke(value).apply {
                (upstream as FlowCollector<Any?>).emit(value)
            }

            2 -> {
                // FULL programs are dropped here; each one left becomes a PremiumItem built with
                // the LocaleRepository in transform.
                val allPrograms = (value as List<YogaProgram>).filter { program ->
                    program.program.programType != YogaProgramType.FULL
                }

                val premiumPrograms = allPrograms.filter { program ->
                    program.program.programType != YogaProgramType.FULL
                }.map { program ->
                    PremiumItem(
                        (transform as LocaleRepository),
                        program
                    )
                }

                // The header is only shown when there are programs below it
                val premiumSection = buildList<Any> {
                    // With no programs the section is an empty list, and it is still emitted, so
                    // downstream gets a cleared section rather than keeping the old one.
                    if (premiumPrograms.isNotEmpty()) {
                        add(PremiumProgramItem(
                            (transform as LocaleRepository)
                        ))
                        addAll(premiumPrograms)
                    }
                }

                (upstream as FlowCollector<Any?>).emit(premiumSection)
            }

            3 -> {
                val params = value as TransitionParams
                // Only the first FULL program in items is used; any others are ignored.
                val mainProgram = params.items.find { it.program.programType == YogaProgramType.FULL }

                // Order is main item, spacer, placeholder. For example, no FULL program and a null
                // view yield a list holding just the spacer.
                val allItems = buildList {
                    if (mainProgram != null) {
                        add(MainProgramItem(
                            (transform as MainProgramViewModel).localeRepository,
                            mainProgram,
                            params.x,
                            params.y,
                            params.isReady))
                    }
                    add(SpacerItem(
                        (transform as MainProgramViewModel).localeRepository))
                    if (params.view != null) {
                        add(MainPlaceholderItem(
                            params.view,
                            (transform as MainProgramViewModel).localeRepository))
                    }
                }

                (upstream as FlowCollector<Any?>).emit(allItems)
            }

            else -> {
                // Each workout becomes a PreloadingTarget whose label comes from one of two string
                // resources, chosen by exercise.timing. The duration in milliseconds is computed
                // from repeating: timed exercises count it as seconds (30 gives 30000 ms), and
                // untimed ones count two seconds per repeat (10 gives 20000 ms). The result is
                // narrowed to Int.
                val list =
                    (value as List<YogaWorkout>).map { allW ->
                        PreloadingTarget(
                            id = allW.exercise.id,
                            title = allW.translations.title,
                            imageUrl = allW.imageUrl,
                            duration = (transform as WorkoutListModel).localeRepository.format(
                                if (!allW.exercise.timing) 2131820544 else 2131820549,
                                allW.workout.repeating
                            ),
                            durationMS = TimeUnit.SECONDS.toMillis(if (allW.exercise.timing) allW.workout.repeating.toLong() else allW.workout.repeating * 2L).toInt(),
                            action = WorkoutAction(
                                1,
                                allW
                            )
                        )
                    }

                (upstream as FlowCollector<Any?>).emit(
                    list
                )
            }
        }

    }
}

/*
 * Picks one of several two-argument suspend steps by a case index fixed at construction. Cases 0
 * to 3 cast the first argument to a flow collector and forward a flow taken from the second
 * argument into it. Case 4 and any other index pair the two arguments and return that pair. A
 * caller passing arguments of another type gets a ClassCastException at the cast.
 */
package app.face.highlight

import app.flow.FlowSource
import app.flow.EmptyFlows
import app.executing.coroutines.PlayerState
import app.executing.coroutines.Exercise

import builders.SimpleFlow

import com.facebook.internal.FlowUtils

import kotlin.Pair

import kotlinx.coroutines.flow.FlowCollector

class HighlightFlowLambda(private val caseIndex: Int) {
    suspend operator fun invoke(flp: Any?, rvp: Any?) =
        when (caseIndex) {
            0 -> {
                val fp: FlowCollector<Any?> = flp as FlowCollector<Any?>
                // A null source falls back to EmptyFlows.EMPTY instead of failing, unlike cases 1
                // and 2, whose cast needs a non-null source.
                val plugin = (rvp as FlowSource?)?.outputFlow() ?: EmptyFlows.EMPTY

                FlowUtils.emitAll(plugin, fp)
            }

            1 -> {
                val fnp: FlowCollector<Any?> = flp as FlowCollector<Any?>
                val ovh = (rvp as FlowSource).eventsFlow()

                FlowUtils.emitAll(ovh, fnp)
            }

            2 -> {
                val fp: FlowCollector<Any?> = flp as FlowCollector<Any?>
                val plugin = (rvp as FlowSource).state

                FlowUtils.emitAll(plugin, fp)
            }

            3 -> {
                val fn: FlowCollector<Any?> = flp as FlowCollector<Any?>
                // The second argument must be a non-null Boolean here, or the cast throws before
                // anything is emitted.
                val isReady = rvp as Boolean
                val ovh = SimpleFlow(0, null)

                FlowUtils.emitAll(ovh, fn)
            }

            4 -> {
                val ps = flp as PlayerState
                val exercise = rvp as Exercise?

                Pair(ps, exercise)
            }

            else -> {
                val allProgramWorkouts = flp as List<*>
                val exerciseWorkouts = rvp as List<*>

                Pair(allProgramWorkouts, exerciseWorkouts)
            }
        }

}

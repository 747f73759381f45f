/*
 * Maps values in reactive chains, with the type chosen at construction deciding the mapping. The
 * mappings are identity, a system-property lookup, selection checks, list building, unwrapping a
 * download Result, and choosing Finished or Next from a pair. Branches that return exit early,
 * while type 0 falls through and returns the input unchanged.
 */
package seldetix

import app.download.DownloadEvent
import app.download.Result
import entities.PersonalEntity
import functions.Mapper
import options.OptionType
import selection.HeaderItem
import selection.OptionItem
import selection.SelectionState
import steps.Finished
import steps.Next
import yoga.face.fitness.activities.onboarding.OnboardingEvent

class MappingFunction(@JvmField val type: Int) : Mapper<Any?, Any?> {

    override fun apply(obj: Any?): Any? {
        when (this.type) {
            0 -> {}
            1 -> return System.getProperty(obj as String)
            2 -> return (obj as SelectionState).selected != null
            3 -> {
                val state = obj as SelectionState
                val list = ArrayList<Any>()
                // The list starts with the shared header, followed by one OptionItem per
                // OptionType in declaration order. Only the item equal to state.selected is
                // flagged, so a null selection flags none.
                list.add(HeaderItem.instance)
                val values = OptionType.values()
                val items = ArrayList<Any>(values.size)
                for (value in values) {
                    items.add(OptionItem(value, value == state.selected))
                }
                list.addAll(items)
                return list
            }
            4 -> {
                val event = obj as OnboardingEvent
                // The event is cast only as a type check and is otherwise ignored.
                return true
            }
            5 -> {
                val downloadEvent = obj as DownloadEvent
                // Only events that pass EventTypePredicate's Result check get past this cast
                // without ClassCastException.
                return (downloadEvent as Result).result
            }
            else -> {
                // Every type from 6 upward lands here. The second element may be any Number and is
                // truncated to Int.
                val pair = obj as Pair<*, *>
                val personalEntity = pair.first as PersonalEntity
                val integer = (pair.second as Number).toInt()
                val count = personalEntity.count
                // With count 3 and a second value of 2 the result is Finished; with a second value
                // of 0 it is Next(1), the index plus one.
                return if (count - 1 == integer) Finished(personalEntity.value) else Next(integer + 1)
            }
        }
        return obj
    }

    override fun toString(): String {
        return if (type != 0) {
            super.toString()
        } else "IdentityFunction"
    }

    companion object {
        @JvmField val HAS_VALUE: MappingFunction = MappingFunction(2)
        @JvmField val SELECTION_LIST: MappingFunction = MappingFunction(3)
        @JvmField val ALWAYS_TRUE: MappingFunction = MappingFunction(4)
        @JvmField val UNWRAP_EVENT: MappingFunction = MappingFunction(5)
        @JvmField val NEXT_STEP: MappingFunction = MappingFunction(6)
    }
}

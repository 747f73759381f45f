/*
 * Routes every value a flow collects through one branch chosen by an integer code, then drops it,
 * forwards it unchanged to the wrapped collector, or forwards a list built from it. The collector
 * keeps no state beyond its two constructor fields. A cast that does not match the runtime type
 * throws before anything is emitted.
 */
package app.flow

import convert.ConvertInput
import kotlinx.coroutines.flow.FlowCollector
import app.util.AppUtils
import widget.WidgetStatus
import yoga.face.fitness.activities.onboarding.facetype.SkinType
import yoga.face.fitness.activities.onboarding.facetype.SkinTypeSelection
import yoga.face.fitness.activities.onboarding.skin.SkinItem
import yoga.face.fitness.activities.onboarding.skin.SkinItemSelection
import yoga.face.fitness.db.yoga.entities.YogaEntity
import yoga.face.fitness.repository.blog.dto.BlogDto

/**
 * Filters or maps each value before passing it to [downstream]; [kind] selects the operation.
 */
class OperatorCollector(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any kind outside 0 to 27 falls into the else branch, which casts the value to a non-null
        // List before forwarding it.
        when (kind) {
            0 -> AppUtils.failIfNotNull(value)
            1 -> {
                AppUtils.failIfNotNull(value)
                // always ends in a NullPointerException
                val failure: Throwable? = null
                throw failure!!
            }
            // A false value is dropped; a null value fails the non-null Boolean cast and throws.
            2 -> if (value as Boolean) downstream.emit(value)
            // The nullable cast works as a type check plus a null filter: null is dropped, and a
            // value that is not a FlowValue throws.
            3 -> if ((value as FlowValue?) != null) downstream.emit(value)
            // Non-null cast: a null value throws here instead of being filtered as in kind 3.
            4 -> downstream.emit(value as FlowValue)
            5 -> if ((value as FlowValue?) != null) downstream.emit(value)
            6 -> if (value as Boolean) downstream.emit(value)
            7 -> downstream.emit(value as FlowValue)
            // Only this kind filters null without checking the type.
            8 -> if (value != null) downstream.emit(value)
            9 -> if ((value as BlogDto?) != null) downstream.emit(value)
            10 -> downstream.emit(value as BlogDto)
            11 -> if ((value as YogaEntity?) != null) downstream.emit(value)
            12 -> if ((value as WidgetStatus?) != null) downstream.emit(value)
            13 -> downstream.emit(value as YogaEntity)
            14 -> downstream.emit(value as WidgetStatus)
            15 -> if ((value as List<*>?) != null) downstream.emit(value)
            16 -> downstream.emit(value as List<*>)
            17 -> {
                // Example: with three SkinType constants and the second one selected, the emitted
                // list holds three selections flagged false, true, false; a null value marks none
                // of them as selected.
                val selected = value as SkinType?
                downstream.emit(SkinType.values().map { SkinTypeSelection(it, it == selected) })
            }
            18 -> if ((value as SkinItem?) != null) downstream.emit(value)
            19 -> downstream.emit(value as SkinItem)
            20 -> {
                val selected = value as SkinItem?
                downstream.emit(SkinItem.values().map { SkinItemSelection(it, it == selected) })
            }
            21 -> if ((value as YogaEntity?) != null) downstream.emit(value)
            22 -> downstream.emit(value as YogaEntity)
            23 -> if ((value as WidgetStatus?) != null) downstream.emit(value)
            24 -> downstream.emit(value as WidgetStatus)
            // Unlike the other nullable casts, a null value passes through here and is emitted.
            25 -> downstream.emit(value as ConvertInput?)
            26 -> if ((value as List<*>?) != null) downstream.emit(value)
            // A Throwable is forwarded as an ordinary value, not thrown.
            27 -> if ((value as Throwable?) != null) downstream.emit(value)
            else -> downstream.emit(value as List<*>)
        }
    }
}

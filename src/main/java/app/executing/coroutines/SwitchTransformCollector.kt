/*
 * Sits between an upstream flow and a downstream collector and picks a fixed per-value rule from
 * the integer mode given at construction. Most branches cast the value to one expected type and
 * then either drop nulls or assert non-null. Modes 3, 15 and 27 pass on Unit, mode 10 turns an
 * Intent into a headset plug state, and modes 20 and 22 scale a number down by 1000. The only
 * state is the two constructor fields, so the same value under the same mode always takes the same
 * path.
 */
package app.executing.coroutines

import android.content.Intent
import app.context.HeadsetPlugState
import app.records.Record
import kotlinx.coroutines.flow.FlowCollector
import yoga.face.fitness.db.yoga.entities.YogaEntity

/**
 * Forwards values to [downstream], filtering or mapping them according to [mode].
 */
class SwitchTransformCollector(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val mode: Int
) : FlowCollector<Any?> {

    /**
     * Each cast runs before any null test. A non-null value of the wrong type throws
     * ClassCastException instead of being dropped, and that exception leaves emit and ends
     * collection. A null passes the nullable casts.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Filter modes such as 0, 1, 2, 6 and 8 drop a null silently, so downstream sees
                // only non-null values.
                if ((value as Unit?) != null) {
                    downstream.emit(value)
                }
            }
            1 -> {
                if ((value as Signal?) != null) {
                    downstream.emit(value)
                }
            }
            2 -> {
                if ((value as Update?) != null) {
                    downstream.emit(value)
                }
            }
            3 -> {
                (value as Unit?)!!
                // The incoming value is only checked to be a non-null Unit. What is emitted is the
                // Unit singleton.
                downstream.emit(Unit)
            }
            4 -> {
                // Assert modes such as 4, 5, 7 and 9 turn a null into a NullPointerException
                // thrown out of emit, instead of skipping it.
                downstream.emit((value as Signal?)!!)
            }
            5 -> {
                downstream.emit((value as Update?)!!)
            }
            6 -> {
                if ((value as YogaEntity?) != null) {
                    downstream.emit(value)
                }
            }
            7 -> {
                downstream.emit((value as YogaEntity?)!!)
            }
            8 -> {
                if ((value as Record?) != null) {
                    downstream.emit(value)
                }
            }
            9 -> {
                downstream.emit((value as Record?)!!)
            }
            10 -> {
                // The cast here is not nullable, so a null value throws as well.
                val intent = value as Intent
                // Maps a headset plug broadcast to a plug state
                val state = if (intent.action.equals("android.intent.action.HEADSET_PLUG", false)) {
                    // An extra of 1 gives PLUGGED. A 0, a missing extra (read as -1) or any other
                    // number gives UNPLUGGED. The action must match exactly, case included, and a
                    // null action also gives UNPLUGGED.
                    when (intent.getIntExtra("state", -1)) {
                        0 -> HeadsetPlugState.UNPLUGGED
                        1 -> HeadsetPlugState.PLUGGED
                        else -> HeadsetPlugState.UNPLUGGED
                    }
                } else {
                    HeadsetPlugState.UNPLUGGED
                }
                downstream.emit(state)
            }
            11 -> {
                if ((value as Record?) != null) {
                    downstream.emit(value)
                }
            }
            12 -> {
                if ((value as Unit?) != null) {
                    downstream.emit(value)
                }
            }
            13 -> {
                if ((value as Long?) != null) {
                    downstream.emit(value)
                }
            }
            14 -> {
                downstream.emit((value as Record?)!!)
            }
            15 -> {
                (value as Unit?)!!
                downstream.emit(Unit)
            }
            16 -> {
                downstream.emit((value as Long?)!!)
            }
            17 -> {
                // An is-check is false for null, so null is dropped, along with any Signal that is
                // not a PrimarySignal. Modes 17, 18 and 19 behave the same.
                if ((value as Signal?) is PrimarySignal) {
                    downstream.emit(value)
                }
            }
            18 -> {
                if ((value as Signal?) is PrimarySignal) {
                    downstream.emit(value)
                }
            }
            19 -> {
                if ((value as Signal?) is PrimarySignal) {
                    downstream.emit(value)
                }
            }
            // Long division truncates toward zero, so 1999 gives 1 and -1500 gives -1.
            20 -> {
                // Milliseconds to seconds
                downstream.emit((value as Number).toLong() / 1000)
            }
            21 -> {
                if ((value as Signal?) is SecondarySignal) {
                    downstream.emit(value)
                }
            }
            // The value is narrowed to Int before dividing, and an Int is emitted. For example,
            // 2500 gives 2.
            22 -> {
                // Milliseconds to seconds
                downstream.emit((value as Number).toInt() / 1000)
            }
            23 -> {
                if ((value as Record?) != null) {
                    downstream.emit(value)
                }
            }
            24 -> {
                if ((value as Unit?) != null) {
                    downstream.emit(value)
                }
            }
            25 -> {
                if ((value as Int?) != null) {
                    downstream.emit(value)
                }
            }
            26 -> {
                downstream.emit((value as Record?)!!)
            }
            27 -> {
                (value as Unit?)!!
                downstream.emit(Unit)
            }
            28 -> {
                downstream.emit((value as Int?)!!)
            }
            else -> {
                // Every mode outside 0 to 28, negatives included, ends up here, and a value that
                // is not a Throwable throws ClassCastException.
                if ((value as Throwable?) != null) {
                    downstream.emit(value)
                }
            }
        }
    }
}

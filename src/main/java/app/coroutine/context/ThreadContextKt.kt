package app.coroutine.context

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.ThreadContextElement

import support.Symbol

@JvmField
val noThreadElementsMarker: Symbol = Symbol("NO_THREAD_ELEMENTS")

/**
 * oldState must be the value returned by updateThreadContext for the same context; its kind
 * selects how the restore is done.
 */
fun restoreThreadContext(context: CoroutineContext, oldState: Any) {
    when {
        oldState === noThreadElementsMarker -> return // very fast path when there were no thread context elements
        oldState is ThreadState -> {
            // Restore the saved values in reverse order
            for (i in oldState.elements.indices.reversed()) {
                // Slots are filled in fold order, so every index up to the element count is set by
                // the time a restore runs.
                val element = oldState.elements[i]!!
                (element as ThreadContextElement<Any?>).restoreThreadContext(context, oldState.values[i])
            }
        }
        else -> { // slow-path -- use fold
            // A single element keeps its own previous value as oldState, so the fold has to find
            // that element again.
            val elem = context.fold(null, ThreadRestoreFold) as ThreadContextElement<Any?>
            elem.restoreThreadContext(context, oldState)
        }
    }
}

/**
 * The result is an element count, zero when the context holds no thread context elements.
 */
fun initialThreadState(context: CoroutineContext): Any {
    // Counts the thread context elements of the context
    val elementsSize = context.fold(0, ThreadStateFold)
    return elementsSize!!
}


/**
 * A null oldState means the count is worked out here; a non-null one skips that fold.
 */
fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any {
    val state = oldState ?: initialThreadState(context)
    // Zero gives the marker, a larger count gives a ThreadState, and anything else is taken to be
    // the single element itself.
    return when {
        /*
         * Fast-path: there are no thread context elements.
         *            See also "initialThreadState" for "elementsSize == 0".
         */
        state === 0 -> noThreadElementsMarker
        /*
         * Several elements: their states are collected into a ThreadState
         */
        state is Int -> context.fold(ThreadState(context, state), ThreadUpdateFold)
        else -> (state as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

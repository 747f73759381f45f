/*
 * Waits delayTime, then runs action only if p0_2.I returns true for this state.
 */
package subscription

import com.facebook.internal.p0_2
import coroutines.ItemsState
import coroutines.delay

suspend fun ItemsState.delayedInvocation(delayTime: Long, action: () -> Unit) {
    delay(delayTime)
    if(p0_2.I(this)) action()
}

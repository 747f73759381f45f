/*
 * When invoked, releases the waiter's owner from the Owner and ignores the cause. For any mode
 * other than 0, it first stores that owner through ownerUpdater.
 */
package app.sync

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class CancellationHandler(
    val owner: Owner,
    val continuation: Waiter,
    val mode: Int) :
   Lambda<Unit>(1), Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        when (mode){
            0 -> owner.release(continuation.owner)
            else -> {
                Owner.ownerUpdater.set(owner, continuation.owner)
                owner.release(continuation.owner)
            }
        }

    }
}

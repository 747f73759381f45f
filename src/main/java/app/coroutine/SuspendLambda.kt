/*
 * Suspend lambda built on ContinuationImpl, with its arity given by the caller. toString uses
 * x_2.a only when completion is null.
 */
package app.coroutine

import continuation.Continuation2
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.x_2

abstract class SuspendLambda(
    public override val arity: Int,
    completion: Continuation2?
) : ContinuationImpl(completion), FunctionBase<Any?> {
    override fun toString(): String =
        if (completion == null)
            x_2.a(this)
        else
            super.toString()
}

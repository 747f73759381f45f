/*
 * When subscribed, passes the stored response and emitter to the CacheFetcher held by the
 * ConsumerFunction. It holds that fetcher's monitor, so handleResponse calls never overlap.
 */
package app.cache2

import ac.b0_2
import app.functions.ConsumerFunction
import fa.b
import y9.d_2

class ResponseEmitter(val holder: ConsumerFunction, val response: b0_2) : d_2<Any> {
    override fun a(emitter: b<Any>) {
            synchronized(( holder.target as CacheFetcher).monitor){
                ( holder.target as CacheFetcher).handleResponse(response, emitter)
            }

    }
}

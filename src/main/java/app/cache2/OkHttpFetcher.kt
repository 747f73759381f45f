/*
 * Opens ranged GET requests against prefixUrl and runs each call synchronously, adding it to the
 * dispatcher's g deque under the dispatcher lock and passing it to dispatcher.f in finally. close
 * walks the dispatcher's three deques under that same lock before calling shutdown().
 */
package app.cache2

import ac.b0_2
import ac.x_2
import ac.z_2
import app.download.FetcherInterface
import ec.g_2
import ec.j_2
import java.util.ArrayDeque

class OkHttpFetcher(
  private val okHttpClient: x_2,
  private val prefixUrl: String
) : FetcherInterface {

  fun openRangeRequest(url: String, offset: Long?): b0_2 {
    // An offset of 1024 gives "bytes=1024-"; null or 0 sends no Range header.
    val rangeHeader = if (offset != null && offset > 0) "bytes=%d-".format(offset) else null
    val request = z_2().apply {
      f("$prefixUrl$url")
      d("GET", null)
      rangeHeader?.also { a("Range", it) }
    }.b()

    // executes the call synchronously while it is tracked by the client's dispatcher
    val call = j_2(okHttpClient, request, false)
    // A call can run only once; a second run fails this check with "Already Executed".
    check(call.t.compareAndSet(false, true)) { "Already Executed" }
    call.i.h()
    call.u = ic.n_2.a.g()
    call.e.c(call)
    try {
      val dispatcher = call.F.d
      synchronized(dispatcher) {
        (dispatcher.g as ArrayDeque<Any?>).add(call)
      }
      return call.g()
    } finally {
      // dispatcher.f sits in finally, so it is reached even when call.g() throws.
      val dispatcher = call.F.d
      dispatcher.f(dispatcher.g as ArrayDeque<Any?>, call)
    }
  }

  override fun close() {
    val dispatcher = okHttpClient.d
    synchronized(dispatcher) {
      for (call in dispatcher.e as ArrayDeque<g_2>) call.i.d()
      for (call in dispatcher.f as ArrayDeque<g_2>) call.i.d()
      for (call in dispatcher.g as ArrayDeque<j_2>) call.d()
    }
    okHttpClient.d.d().shutdown()
    okHttpClient.e.l()
    try { okHttpClient.javaClass } catch (e: Exception) { }
  }
}

/*
 * Provides RxJava consumers whose behaviour is chosen by an integer type. Some ignore their input,
 * one rethrows it, and one logs a fixed debug line. Type 3 wraps the error for
 * RxJavaPlugins.onError, and the rest forward certain undeliverable errors to the current thread's
 * handler. The companion holds shared instances for the fixed types, and toString reports
 * "EmptyConsumer" only for type 0.
 */
package seldetix

import android.system.ErrnoException
import android.util.Log
import app.cache.error.SpaceException as ConnectivityException
import io.reactivex.rxjava3.exceptions.UndeliverableException as DeliveryFailedException
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException as UnhandledErrorException
import io.reactivex.rxjava3.functions.Consumer
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException

class ErrorConsumer(@JvmField val type: Int) : Consumer<Any> {
    companion object {
        @JvmField val NO_OP_4: ErrorConsumer = ErrorConsumer(4)
        @JvmField val NO_OP_5: ErrorConsumer = ErrorConsumer(5)
        @JvmField val NO_OP_6: ErrorConsumer = ErrorConsumer(6)
        @JvmField val NO_OP_7: ErrorConsumer = ErrorConsumer(7)
        @JvmField val NO_OP_8: ErrorConsumer = ErrorConsumer(8)
        @JvmField val NO_OP_9: ErrorConsumer = ErrorConsumer(9)
        @JvmField val RETHROW: ErrorConsumer = ErrorConsumer(10)
        @JvmField val NO_OP_11: ErrorConsumer = ErrorConsumer(11)
        @JvmField val NO_OP_12: ErrorConsumer = ErrorConsumer(12)
        @JvmField val NO_OP_13: ErrorConsumer = ErrorConsumer(13)
        @JvmField val NO_OP_14: ErrorConsumer = ErrorConsumer(14)
        @JvmField val NO_OP_15: ErrorConsumer = ErrorConsumer(15)
        @JvmField val LOG_DEBUG: ErrorConsumer = ErrorConsumer(16)
        @JvmField val NO_OP_17: ErrorConsumer = ErrorConsumer(17)
        @JvmField val FORWARD_UNEXPECTED: ErrorConsumer = ErrorConsumer(18)
    }

    override fun accept(obj: Any) {
        when (type) {
            0 -> {
            }
            3 -> {
                val th = obj as Throwable
                // Wrapping in OnErrorNotImplementedException, imported here as
                // UnhandledErrorException, flags the error as unhandled before it reaches the
                // global RxJava error hook.
                io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(UnhandledErrorException(th))
            }
            4, 5, 6, 7, 8, 9, 11, 12, 13, 14, 15, 17 -> {
            }
            10 -> {
                // Rethrows the input as-is. A non-Throwable input fails the cast with
                // ClassCastException instead.
                throw (obj as Throwable)
            }
            16 -> {
                Log.d("TAG", "TAG")
            }
            else -> {
                // Reached by types 1, 2, 18 and any number outside 0 and 3 to 17. Throwables other
                // than UndeliverableException are dropped silently.
                val th = obj as Throwable
                // Only failures not caused by network or I/O problems reach the thread's handler
                if (th is DeliveryFailedException) {
                    val cause = th.cause
                    // A cause that is an IOException, or any of the other listed types, suppresses
                    // forwarding. A null cause, or for example an IllegalStateException, is
                    // forwarded.
                    if (!(cause is ConnectException || cause is SocketException || cause is SocketTimeoutException || cause is SSLHandshakeException || cause is ProtocolException || cause is UnknownHostException || cause is InterruptedIOException || cause is SSLException || cause is IOException || cause is InterruptedException || cause is ConnectivityException || cause is ErrnoException)) {
                        // The null-safe call skips forwarding when the getter returns null.
                        Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), th)
                    }
                }
            }
        }
    }

    override fun toString(): String {
        return if (type != 0) {
            super.toString()
        } else {
            "EmptyConsumer"
        }
    }
}

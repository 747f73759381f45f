package logging

import android.util.Log

/**
 * Log of the winter paywall's price and purchase loading.
 */
object Logging {
    const val TAG = "Subscription"

    val instance: Logging
        get() = this

    val logger = Logger(TAG)

    class Logger(private val tag: String) {
        /** The store returned no product to show. */
        fun log() {
            Log.v(tag, "No subscription product found")
        }

        /** Loading the products failed. */
        fun logError() {
            Log.w(tag, "Could not load the subscription products")
        }
    }
}

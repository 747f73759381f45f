package delegates

import android.util.Log
import logging.Logging

/**
 * Log lines of the winter paywall: price labels and the purchase button.
 */
object AdapterDelegatesFactory {
    /** No product to show the price of. */
    fun logWithArgs() {
        Log.v(Logging.TAG, "Product at index 0 not found")
    }

    /** The price labels could not be filled. */
    fun logFallback() {
        Log.w(Logging.TAG, "Could not load the prices")
    }

    /** The purchase flow failed. */
    fun logError() {
        Log.w(Logging.TAG, "Purchase failed")
    }
}

package utils

import android.content.Context

/**
 * Counts the native ads shown on the offer screen and keeps the time of the last one.
 */
object NativeAdTracker {
    private const val PREFS = "native_ad_tracker"
    private const val KEY_COUNT = "shown_count"
    private const val KEY_LAST = "last_shown"

    fun track(context: Context) {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        prefs.edit()
            .putInt(KEY_COUNT, prefs.getInt(KEY_COUNT, 0) + 1)
            .putLong(KEY_LAST, System.currentTimeMillis())
            .apply()
    }
}

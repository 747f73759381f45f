/*
 * Picks the SharedPreferences call from the runtime type. get branches on defaultValue and set
 * branches on the value passed in, so both must be Boolean, Int, Long, Float or String.
 */
package preferences

import android.content.SharedPreferences

/**
 * One typed value stored under [key] in [prefs]; [defaultValue] is read while nothing is stored.
 * Supported types: Boolean, Int, Long, Float and String.
 */
class PreferenceValue<T : Any>(
    val prefs: SharedPreferences,
    val key: String,
    val defaultValue: T,
) {
    /**
     * If the key holds a value of a different type than the default, the typed getter throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    fun get(): T = when (defaultValue) {
        is Boolean -> prefs.getBoolean(key, defaultValue) as T
        is Int -> prefs.getInt(key, defaultValue) as T
        is Long -> prefs.getLong(key, defaultValue) as T
        is Float -> prefs.getFloat(key, defaultValue) as T
        is String -> (prefs.getString(key, defaultValue) ?: defaultValue) as T
        else -> throw IllegalArgumentException("Unsupported preference type for $key")
    }

    operator fun invoke(): T = get()

    fun set(value: T) {
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            else -> throw IllegalArgumentException("Unsupported preference type for $key")
        }
        // apply updates the in-memory values at once and writes to disk later, so a get that
        // follows already returns the new value.
        editor.apply()
    }
}

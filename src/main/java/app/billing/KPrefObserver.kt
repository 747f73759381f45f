/*
 * Turns one SharedPreferences key into a Flow. Each collection emits the current value, then emits
 * again on every change to that key. The listener is removed when collection ends, and a missing
 * value falls back to defaultValue.
 */
package app.billing

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

open class KPrefObserver<T : Any>(
    private val sharedPreferences: SharedPreferences,
    private val observeKey: String,
    private val defaultValue: T
) {
    /**
     * Updated only when a collection starts, not by later change events.
     */
    var value: T = defaultValue

    fun getFlow(): Flow<T> = callbackFlow {
        val preferenceChangeListener =
            SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
                if (key == observeKey && !isClosedForSend) {
                    trySend(sharedPreferences.all[key] as? T ?: defaultValue)
                }
            }
        value = sharedPreferences.all[observeKey] as? T ?: defaultValue
        if (!isClosedForSend)
            trySend(value)
        // Registered after the first emit, so the current value always arrives first.
        sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
        awaitClose {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
        }
    }
}

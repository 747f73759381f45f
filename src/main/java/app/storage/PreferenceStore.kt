package app.storage

import com.tencent.mmkv.MMKV

/**
 * All subclasses share the single MMKV instance opened with the ID "AppPreferences".
 */
abstract class PreferenceStore {

    companion object {
        val store: MMKV = MMKV.mmkvWithID("AppPreferences")

        /**
         * Stores the flag under the key; the store writes at once.
         */
        fun putBoolean(key: String, value: Boolean) {
            store.putBoolean(key, value)
        }
    }
}

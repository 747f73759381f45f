/*
 * Reads user settings from a private SharedPreferences file once, at construction, and keeps them
 * in fields. The profile flag and the activity level are written straight back after reading. The
 * enabled flag is saved only by setEnabled calls made after init has finished.
 */
package app.userprefs

import android.content.Context
import android.content.SharedPreferences
import activitylevel.ActivityLevel
import preference.PreferenceValue

class UserLocalRepository(
    context: Context
) {
    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    val prefs: SharedPreferences = context.getSharedPreferences("user_local_repository", 0)

    var isProfile = false
    var pValue = 0
    val identityPreference = PreferenceValue(prefs, ":zendesk:identity", false)
    private var isEnabled = false
    private var initialized = false
    var aLevel = ActivityLevel.ADRENALINE

    init {
        isProfile = prefs.getBoolean(ProfileFlagKey.scope.prefName, false)
        prefs.edit().putBoolean(ProfileFlagKey.scope.prefName, isProfile).apply()
        val value = prefs.getInt(ActivityLevelKey.scope.prefName, 0)
        // A stored int that matches no entry's value falls back to ADRENALINE. The next step then
        // stores that entry's value, so the file afterwards holds a valid level.
        aLevel = ActivityLevel.values().find { it.value == value } ?: ActivityLevel.ADRENALINE
        prefs.edit().putInt(ActivityLevelKey.scope.prefName, aLevel.value).apply()
        // Not written back here, since initialized is still false
        setEnabled(prefs.getBoolean(EnabledKey.scope.prefName, false))
        pValue = prefs.getInt(ProfileValueKey.scope.prefName, 0)
        if (initialized) {
            prefs.edit().putInt(ProfileValueKey.scope.prefName, pValue).apply()
        }
        // Set last, so only setEnabled calls made after construction reach the file.
        initialized = true
    }

    /**
     * Always updates the field, but writes it to prefs only once construction is complete.
     */
    fun setEnabled(value: Boolean) {
        isEnabled = value
        if (!initialized) {
            return
        }
        prefs.edit().putBoolean(EnabledKey.scope.prefName, isEnabled).apply()
    }
}

/*
 * Keeps a saved volume level in SharedPreferences with an in-memory copy, and separately sets the
 * device's music stream volume. Saving does not change the system volume, and setting the system
 * volume does not save anything.
 */
package app.yoga.model

import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager

class VolumeController(val context: Context) {

    /**
     * -1 marks "not read from preferences yet".
     */
    private var cachedVolume: Int = -1

    fun getPrefs(): SharedPreferences = context.getSharedPreferences("audio_prefs", Context.MODE_PRIVATE)

    fun getMaxVolume(): Int {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }

    fun getCachedVolume(): Int {
        // The first call reads the stored value, substituting 0 when none exists; later calls skip
        // preferences.
        if (cachedVolume == -1) {
            cachedVolume = getPrefs().getInt(":app:current:sound:volume", -1)
            if (cachedVolume == -1) {
                cachedVolume = 0
            }
        }
        return cachedVolume
    }

    fun setSystemVolume(value: Int) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Flags 0 changes the level without showing the system volume UI; values run from 0 to
        // getMaxVolume.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0)
    }

    fun saveVolume(value: Int) {
        // apply() writes asynchronously; updating the cache makes getCachedVolume return the new
        // value at once.
        getPrefs().edit().putInt(":app:current:sound:volume", value).apply()
        cachedVolume = value
    }
}

/*
 * Keeps a music volume in the private "audio_prefs" preferences with an in-memory copy. It also
 * sets the system music stream to a given volume.
 */
package app.yoga.data

import android.content.Context
import android.media.AudioManager

class AudioController(private val context: Context) {

    // -1 until the saved volume has been read
    private var cachedVolume: Int = -1

    fun getCachedVolume(): Int {
        // Preferences are read only while the copy holds -1. A missing or -1 stored value becomes
        // 0, so later calls skip the read.
        if (cachedVolume == -1) {
            val sharedPref = context.getSharedPreferences("audio_prefs", Context.MODE_PRIVATE)
            cachedVolume = sharedPref.getInt(":app:current:sound:volume", -1)
            if (cachedVolume == -1) cachedVolume = 0
        }
        return cachedVolume
    }

    fun applySystemVolume(volume: Int) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            volume,
            0
        )
    }

    fun saveVolume(volume: Int) {
        val sharedPref = context.getSharedPreferences("audio_prefs", Context.MODE_PRIVATE)
        sharedPref.edit()
            .putInt(":app:current:sound:volume", volume)
            .apply()
        cachedVolume = volume
    }
}

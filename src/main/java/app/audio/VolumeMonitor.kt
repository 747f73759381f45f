/*
 * Keeps an observable volume state in step with an AudioController. It owns the two
 * AudioEventReceiver instances whose broadcasts call refreshState.
 */
package app.audio

import android.content.Context
import app.sound.AudioController

class VolumeMonitor(
	val context: Context,
	val audioController: AudioController
) {

	val volumeState = com.bumptech.glide.c_2.b<VolumeState>(
		VolumeLevel(audioController.getLevel())
	)

	val noisyReceiver: AudioEventReceiver = AudioEventReceiver(this,0)

	val volumeReceiver: AudioEventReceiver = AudioEventReceiver(this,1)

	init {

		audioController.setLevel(audioController.getLevel()) // sync level fresh

		// Replaces the initial VolumeLevel with MutedVolume when the level is already 0.
		refreshState()
	}

	fun refreshState() {

		val level = audioController.getLevel()

		// A level of 0 becomes MutedVolume; any other level, for example 5, becomes
		// VolumeLevel(5).
		volumeState.value = if (level == 0) {
			MutedVolume()
		} else {
			VolumeLevel(level)
		}
	}
}

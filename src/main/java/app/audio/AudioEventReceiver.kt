/*
 * Handles two audio broadcasts for a VolumeMonitor, chosen by kind. With kind 0, a becoming-noisy
 * broadcast sets the controller level to zero. With any other kind, a volume-changed broadcast
 * passes the new stream level to the controller. Both paths then call refreshState, so the
 * monitor's state follows the controller.
 */
package app.audio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

class AudioEventReceiver(
	val monitor: VolumeMonitor,
	val kind: Int
) : BroadcastReceiver() {

	override fun onReceive(
		context: Context?,
		intent: Intent?
	) {

		// VolumeMonitor passes 0 for noisyReceiver and 1 for volumeReceiver, so only 0 takes the
		// noisy path.
		when (kind) {

			0 -> {
				if (context == null) return
				if (intent?.action != AudioManager.ACTION_AUDIO_BECOMING_NOISY) return

				monitor.audioController.setLevel(0)

				monitor.volumeState.value as VolumeState
				monitor.refreshState()
			}

			else -> {
				if (intent == null) return
				if (context == null) return
				if (intent.action != "android.media.VOLUME_CHANGED_ACTION") return

				val newLevel = intent.getIntExtra(
					"android.media.EXTRA_VOLUME_STREAM_VALUE",
					0
				)

				val oldLevel = intent.getIntExtra(
					"android.media.EXTRA_PREV_VOLUME_STREAM_VALUE",
					0
				)

				monitor.audioController.onLevelChanged(newLevel)

				monitor.volumeState.value as VolumeState
				monitor.refreshState()
			}
		}
	}
}

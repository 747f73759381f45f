/*
 * Listens to player events and reports the outcome to one emitter. An error emits an
 * IllegalStateException, while playback stopping before the shared finished flag is set emits a
 * PlayerReleaser. The finished flag is shared with other code through a Ref.BooleanRef, and
 * sourceHolder carries the listener object to unregister from the controller's player; both
 * reporting paths remove it. All other callbacks are empty overrides.
 */
package app.media2

import com.google.android.exoplayer2.metadata.Metadata
import kotlin.jvm.internal.Ref
import fa.ErrorCallback
import ld.PlayerReleaser
import w4.Tracks
import y9.Emitter
import z2.AudioAttributes
import z2.DeviceInfo
import z2.MediaItem
import z2.MediaMetadata
import z2.PlaybackException
import z2.PlaybackParameters
import z2.PlayerListener
import z2.PositionInfo
import z2.Timeline
import z2.TrackSelectionParameters
import j4.CueGroup

class PlayerEventListener(
    val finished: Ref.BooleanRef,
    errorCallback: ErrorCallback,
    val sourceHolder: Ref.ObjectRef<Any?>,
    val controller: VideoPlaybackManager,
) : PlayerListener {

    /**
     * The same callback object serves two roles: onPlayerError casts it back to ErrorCallback to
     * call onError, while onIsPlayingChanged uses its Emitter onNext.
     */
    val emitter: Emitter = errorCallback

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onSeekProcessed() {}

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    override fun onRenderedFirstFrame() {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onCues(cues: List<*>) {}

    override fun onCues(cueGroup: CueGroup) {}

    override fun onPositionDiscontinuity(
        reason: Int,
        oldPosition: PositionInfo,
        newPosition: PositionInfo
    ) {
    }

    override fun onPlayWhenReadyChanged(reason: Int, playWhenReady: Boolean) {}

    override fun onSeekStarted() {}

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

    override fun onVideoSizeChanged(width: Int, height: Int) {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {}

    override fun onSkipSilenceEnabledChanged(enabled: Boolean) {}

    override fun onPlaybackStateChanged(playbackState: Int) {}

    override fun onTracksChanged(tracks: Tracks?) {}

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes?) {}

    override fun onPlayerError(error: PlaybackException) {
        // Setting finished first makes any later onIsPlayingChanged(false) skip the release path,
        // so no PlayerReleaser follows an error.
        finished.element = true
        val cause = IllegalStateException("A")
        (emitter as ErrorCallback).onError(cause)
        // A null holder means there is nothing to unregister; a non-null element must be a
        // PlayerListener or the cast throws.
        sourceHolder.element?.let {
            controller.player.removeListener(it as PlayerListener)
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        when(isPlaying) {
            false -> {
                // Only a stop seen while finished is false counts. It marks the controller
                // released, which makes later loadVideo calls return a PlayerReleaser at once,
                // then emits one and unregisters.
                when { finished.element -> { } else -> {
                    controller.released.set(true)
                    val last = PlayerReleaser(controller.player)
                    emitter.onNext(last)
                    sourceHolder.element?.let {
                        controller.player.removeListener(it as PlayerListener)
                    }
                } }
            }
            true -> { }
        }
    }

    override fun onPlayerReleased() {}

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    override fun onVolumeChanged(volume: Float) {}

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Int) {}

    override fun onTimelineChanged(timeline: Timeline) {}

    override fun onIsLoadingChanged(isLoading: Boolean) {}

    override fun onMetadata(metadata: Metadata) {}

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    override fun onPlayerStateChanged(playbackState: Int, playWhenReady: Boolean) {}
}

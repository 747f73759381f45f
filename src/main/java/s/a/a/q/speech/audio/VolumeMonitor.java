/*
 * Keeps a VolumeState flow in step with a volume level held by VolumeController, showing Muted
 * whenever the cached volume is zero. Construction applies the cached level to the system and
 * publishes a first state. register adds receivers that mute on the audio-becoming-noisy broadcast
 * and save each system volume change, and unregister removes them. adjustVolume and force change
 * the level from inside the app, and every path ends in updateState, which rebuilds the state from
 * getCachedVolume.
 */
package s.a.a.q.speech.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.yoga.model.VolumeController;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class VolumeMonitor {
    public final Context context;
    public final VolumeController audioController;
    public final MutableStateFlow<VolumeState> state;
    public final BroadcastReceiver noisyReceiver;
    public final BroadcastReceiver volumeReceiver;

    public VolumeMonitor(Context context, VolumeController audioController) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(audioController, "audioController");
        this.context = context;
        this.audioController = audioController;
        // Seeded as VolumeLevel even when the cached volume is 0; the updateState call at the end
        // of the constructor replaces it with Muted in that case.
        state = StateFlowKt.MutableStateFlow(new VolumeState.VolumeLevel(audioController.getCachedVolume(), null));
        noisyReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (context != null) {
                    if (Intrinsics.areEqual("android.media.AUDIO_BECOMING_NOISY", intent != null ? intent.getAction() : null)) {
                        // Mutes the system volume without calling saveVolume, so the published
                        // state depends on what getCachedVolume returns afterwards.
                        audioController.setSystemVolume(0);
                        updateState((VolumeState) VolumeMonitor.this.getState().getValue());
                    }
                }
            }
        };
        volumeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null && context != null && Intrinsics.areEqual(intent.getAction(), "android.media.VOLUME_CHANGED_ACTION")) {
                    // A missing extra yields 0, which is saved like any other level.
                    int stream = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", 0);
                    intent.getIntExtra("android.media.EXTRA_PREV_VOLUME_STREAM_VALUE", 0);
                    audioController.saveVolume(stream);
                    updateState((VolumeState) VolumeMonitor.this.getState().getValue());
                }
            }
        };
        audioController.setSystemVolume(audioController.getCachedVolume());
        updateState(null);
    }

    /**
     * Reads the controller's cached volume rather than taking a value, so callers must update the
     * controller first; for example, 0 gives Muted(previous) and 7 gives VolumeLevel(7, previous).
     */
    public final void updateState(VolumeState previous) {
        int volume = audioController.getCachedVolume();
        if (volume == 0) {
            state.setValue(new VolumeState.Muted(previous));
        } else {
            state.setValue(new VolumeState.VolumeLevel(volume, previous));
        }
    }

    public final MutableStateFlow<VolumeState> getState() {
        return state;
    }

    /**
     * Broadcasts change nothing until this runs, and both receivers stay active until unregister.
     */
    public final void register() {
        context.registerReceiver(noisyReceiver, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
        context.registerReceiver(volumeReceiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
    }

    // Toggles between muted and three quarters of the maximum volume
    public final void adjustVolume() {
        // The choice rests on the state type, not the volume; with a maximum of 15, unmuting sets
        // (int)(15 × 0.75f) = 11, whatever the level was before muting.
        if (state.getValue() instanceof VolumeState.VolumeLevel) {
            audioController.setSystemVolume(0);
            audioController.saveVolume(0);
            updateState((VolumeState) state.getValue());
            return;
        }
        int volume = (int) (((float) audioController.getMaxVolume()) * 0.75f);
        audioController.setSystemVolume(volume);
        audioController.saveVolume(volume);
        updateState((VolumeState) state.getValue());
    }

    /**
     * Sets the system volume to the given level, saves it and publishes the new state (0 reads as
     * Muted).
     */
    public final void force(int volume) {
        audioController.setSystemVolume(volume);
        audioController.saveVolume(volume);
        updateState((VolumeState) state.getValue());
    }

    /**
     * Each receiver is removed in its own try, so a failure on the first, such as it not being
     * registered, still lets the second be removed.
     */
    public final void unregister() {
        try {
            context.unregisterReceiver(noisyReceiver);
        } catch (Exception e) {
        }
        try {
            context.unregisterReceiver(volumeReceiver);
        } catch (Exception e2) {
        }
    }

}

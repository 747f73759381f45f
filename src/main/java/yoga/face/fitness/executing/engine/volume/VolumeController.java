/*
 * Keeps an observable volume state in step with the volume held by the AudioController. Two
 * broadcast receivers feed it. One reacts to audio becoming noisy by applying volume 0. The other
 * reacts to system volume-change intents by saving the reported stream value. Each then
 * republishes state, passing in the current state as the previous one. publishState maps a level
 * of 0 to Muted and any other level to Level. The receivers only fire between registerReceivers
 * and unregisterReceivers.
 */
package yoga.face.fitness.executing.engine.volume;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import runtime.KotlinIntrinsics;

import volumestate.VolumeState;
import audio.AudioController;

import flow.MutableState;
import flow.StateFlows;

/**
 * Controller that turns "audio becoming noisy" and hardware volume change
 * broadcasts into volume state.
 */
public final class VolumeController {
    public final Context context;
    public final MutableState<VolumeState> volumeState;
    public final AudioController audioController;
    public final BroadcastReceiver becomingNoisyReceiver;
    public final BroadcastReceiver changeVolumeReceiver;

    public VolumeController(Context context, AudioController audioController) {
        super();
        this.context = context;
        this.audioController = audioController;
        // Seeds the flow with a Level even when the volume is 0; the publishState call at the end
        // of the constructor replaces it with Muted in that case.
        this.volumeState = StateFlows.create(new VolumeState.Level(audioController.getVolume(), null));
        this.becomingNoisyReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (context == null) {
                    return;
                }
                // A null intent yields a null action, which never equals the noisy action, so it
                // is ignored.
                if (KotlinIntrinsics.areEqual(AudioManager.ACTION_AUDIO_BECOMING_NOISY, intent == null ? null : intent.getAction())) {
                    audioController.applyVolume(0);
                    // The current state is passed as previous, so the new state records what it
                    // replaced.
                    VolumeController.refreshState(VolumeController.this, VolumeController.this.getState().getValue());
                }
            }
        };
        this.changeVolumeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null || context == null) {
                    return;
                }
                if (KotlinIntrinsics.areEqual(intent.getAction(), "android.media.VOLUME_CHANGED_ACTION")) {
                    // A missing extra is read as 0 and saved as that level.
                    int newVolume = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", 0);
                    intent.getIntExtra("android.media.EXTRA_PREV_VOLUME_STREAM_VALUE", 0);
                    audioController.saveVolume(newVolume);
                    VolumeController.refreshState(VolumeController.this, VolumeController.this.getState().getValue());
                }
            }
        };
        // Pushes the stored volume out to the audio output at startup, then publishes the first
        // state with no previous state.
        audioController.applyVolume(audioController.getVolume());
        this.publishState(null);
    }

    public final void publishState(VolumeState previous) {
        int level = audioController.getVolume();
        if (level == 0) {
            volumeState.setValue(new VolumeState.Muted(previous));
        } else {
            volumeState.setValue(new VolumeState.Level(level, previous));
        }
    }

    public final MutableState<VolumeState> getState() {
        return volumeState;
    }

    public final void registerReceivers() {
        context.registerReceiver(becomingNoisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        context.registerReceiver(changeVolumeReceiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
    }

    public final void toggleMute() {

        // A Level state means audible, so this mutes. Otherwise it restores to 75% of the maximum,
        // truncated; a maximum of 15 gives 11.25, so 11.
        if (volumeState.getValue() instanceof VolumeState.Level) {
            audioController.applyVolume(0);
            audioController.saveVolume(0);
            this.publishState(volumeState.getValue());
        } else {
            // Both branches apply and save before publishing, because publishState reads the level
            // back through getVolume.
            float v = audioController.getMaxVolume();
            int fromDuration = (int) (v * 0.75f);
            audioController.applyVolume(fromDuration);
            audioController.saveVolume(fromDuration);
            this.publishState(volumeState.getValue());
        }
    }

    public final void unregisterReceivers() {
        // Each unregister has its own try so that a failure on the first does not skip the second.
        try {
            context.unregisterReceiver(becomingNoisyReceiver);
        } catch (Exception ignored) {
        }
        try {
            context.unregisterReceiver(changeVolumeReceiver);
        } catch (Exception ignored) {
        }
    }

    public static final void refreshState(VolumeController controller, VolumeState previous) {
        controller.publishState(previous);
    }

    public static final AudioController getAudioController(VolumeController controller) {
        return controller.audioController;
    }

}

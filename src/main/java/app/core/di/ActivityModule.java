package app.core.di;

import android.app.Activity;

import app.yoga.model.VolumeController;

import s.a.a.q.speech.audio.VolumeMonitor;

/**
 * The bindings of one activity's component: the volume controller and the monitor that follows the
 * system volume while the activity lives.
 */
public final class ActivityModule {
    public VolumeController provideVolumeController(Activity activity) {
        return new VolumeController(activity);
    }

    public VolumeMonitor provideVolumeMonitor(Activity activity, VolumeController volumeController) {
        return new VolumeMonitor(activity, volumeController);
    }
}

package app.core.di;

import s.a.a.q.speech.audio.VolumeMonitor;
import android.app.Activity;
import app.yoga.model.VolumeController;

/**
 * Static entry of ActivityModule.provideVolumeMonitor: the component calls it and gets the module's non-null result.
 */
public final class ActivityModule_ProvideVolumeMonitorFactory {
  private ActivityModule_ProvideVolumeMonitorFactory() {
  }

  public static VolumeMonitor provideVolumeMonitor(ActivityModule instance, Activity activity, VolumeController volumeController) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideVolumeMonitor(activity, volumeController));
  }
}

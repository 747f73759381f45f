package app.core.di;

import app.yoga.model.VolumeController;
import android.app.Activity;

/**
 * Static entry of ActivityModule.provideVolumeController: the component calls it and gets the module's non-null result.
 */
public final class ActivityModule_ProvideVolumeControllerFactory {
  private ActivityModule_ProvideVolumeControllerFactory() {
  }

  public static VolumeController provideVolumeController(ActivityModule instance, Activity activity) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideVolumeController(activity));
  }
}

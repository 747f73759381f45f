/*
 * Declares a single inject method that accepts a PreloadingActivity.
 */
package app.preloading;

import yoga.face.fitness.activities.preloading.PreloadingActivity;

public interface PreloadingActivityInjector {
  void inject(PreloadingActivity activity);
}

/*
 * Declares a single inject method that accepts a PreloadingBottomSheetFragment.
 */
package app.preloading;

import yoga.face.fitness.activities.preloading.PreloadingBottomSheetFragment;

public interface PreloadingBottomSheetInjector {
  void inject(PreloadingBottomSheetFragment fragment);
}

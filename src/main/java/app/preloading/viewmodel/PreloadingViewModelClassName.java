/*
 * Supplies a fixed, fully qualified view model class name as a string.
 */
package app.preloading.viewmodel;

public final class PreloadingViewModelClassName {
  public static String getClassName() {
    return "yoga.face.fitness.feature.preloading.ui.AbstractPreloadingViewModel";
  }
}

/*
 * Returns a fixed, fully qualified class name string; nothing is computed.
 */
package app.preloading;

public final class PreloadingViewModelName  {
    public static String getClassName() {
        return "yoga.face.fitness.activities.preloading.PreloadingBottomSheetViewModel";
    }
}

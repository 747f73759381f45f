/*
 * Supplies the interstitial view model's class name, which InterstitialViewModelKey returns.
 */
package app.core.interstitial;

public final class InterstitialViewModelNames {
    public static String getClassName() {
        return "yoga.face.fitness.activities.interstitial.InterstitialViewModel";
    }
}

/*
 * Returns a fixed, fully qualified class name string; nothing is computed.
 */
package app.rating;

public final class AppRatingViewModelName  {
    public static String getClassName() {
        return "yoga.face.fitness.activities.rating.AppRatingViewModel";
    }
}

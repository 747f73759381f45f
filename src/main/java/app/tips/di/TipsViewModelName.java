/*
 * Returns a fixed string: the tips view model's fully qualified class name.
 */
package app.tips.di;

public final class TipsViewModelName {
    public static String viewModelClassName() {
        return "yoga.face.fitness.activities.tips.TipsViewModel";
    }
}

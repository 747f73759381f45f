/*
 * Supplies the blog view model's fully qualified class name, which BlogViewModelKey returns.
 */
package app.core.blog;

public final class BlogViewModelNames {
    public static String getClassName() {
        return "yoga.face.fitness.activities.blog.BlogActivityViewModel";
    }
}

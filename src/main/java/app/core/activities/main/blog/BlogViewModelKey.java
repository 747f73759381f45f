package app.core.activities.main.blog;

/**
 * Key of BlogViewModel (the blog tab) in the component's view model map: its class name, which is
 * what HiltViewModelFactory looks up.
 */
public final class BlogViewModelKey {
    public static String provide() {
        return "yoga.face.fitness.activities.main.blog.BlogViewModel";
    }
}

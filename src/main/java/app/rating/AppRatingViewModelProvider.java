package app.rating;

public final class AppRatingViewModelProvider implements k.a.a {
    /**
     * Returns the class name from AppRatingViewModelName after passing it to i.b.c.c.
     */
    public static String getClassName() {
        String className = AppRatingViewModelName.getClassName();
        i.b.c.c(className);
        return (String) className;
    }
}

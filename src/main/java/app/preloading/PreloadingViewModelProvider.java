package app.preloading;

public final class PreloadingViewModelProvider implements k.a.a {
    /**
     * Returns the class name from PreloadingViewModelName after passing it to i.b.c.c.
     */
    public static String getClassName() {
        String className = PreloadingViewModelName.getClassName();
        i.b.c.c(className);
        return (String) className;
    }
}

package app.rating;

public final class AppRatingViewModelProvider implements javax.inject.Provider {
    /**
     * Returns the class name from AppRatingViewModelName after passing it to dagger.internal.Preconditions.checkNotNullFromProvides.
     */
    public static String getClassName() {
        String className = AppRatingViewModelName.getClassName();
        dagger.internal.Preconditions.checkNotNullFromProvides(className);
        return (String) className;
    }

    @Override
    public Object get() {
        return getClassName();
    }
}

package app.preloading;

public final class PreloadingViewModelProvider implements javax.inject.Provider {
    /**
     * Returns the class name from PreloadingViewModelName after passing it to dagger.internal.Preconditions.checkNotNullFromProvides.
     */
    public static String getClassName() {
        String className = PreloadingViewModelName.getClassName();
        dagger.internal.Preconditions.checkNotNullFromProvides(className);
        return (String) className;
    }

    @Override
    public Object get() {
        return getClassName();
    }
}

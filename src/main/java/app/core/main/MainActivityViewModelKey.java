package app.core.main;

public final class MainActivityViewModelKey implements javax.inject.Provider {
    /**
     * Same string as MainActivityViewModelNames, passed through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static String getKey() {
        String it = MainActivityViewModelNames.getClassName();
        dagger.internal.Preconditions.checkNotNullFromProvides(it);
        return it;
    }

    @Override
    public Object get() {
        return getKey();
    }
}

package app.core.interstitial;

public final class InterstitialViewModelKey implements javax.inject.Provider {
    /**
     * Same string as InterstitialViewModelNames, passed through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static String getKey() {
        String it = InterstitialViewModelNames.getClassName();
        dagger.internal.Preconditions.checkNotNullFromProvides(it);
        return it;
    }

    @Override
    public Object get() {
        return getKey();
    }
}

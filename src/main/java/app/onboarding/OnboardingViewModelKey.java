package app.onboarding;

public final class OnboardingViewModelKey implements javax.inject.Provider {

    /**
     * Passes the name to dagger.internal.Preconditions.checkNotNullFromProvides, then returns that same string.
     */
    public final static String getKey() {
        String className = OnboardingViewModelClassName.getClassName();
        dagger.internal.Preconditions.checkNotNullFromProvides(className);
        return className;
    }

    @Override
    public Object get() {
        return getKey();
    }
}

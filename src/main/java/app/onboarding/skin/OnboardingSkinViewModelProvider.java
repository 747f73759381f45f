package app.onboarding.skin;

public final class OnboardingSkinViewModelProvider implements javax.inject.Provider {
    /**
     * Returns the class name from OnboardingSkinViewModelName after passing it to dagger.internal.Preconditions.checkNotNullFromProvides.
     */
    public static String getClassName() {
        String className = OnboardingSkinViewModelName.getClassName();
        dagger.internal.Preconditions.checkNotNullFromProvides(className);
        return (String) className;
    }

    @Override
    public Object get() {
        return getClassName();
    }
}

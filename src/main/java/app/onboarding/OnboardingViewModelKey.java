package app.onboarding;

public final class OnboardingViewModelKey implements k.a.a {

    /**
     * Passes the name to i.b.c.c, then returns that same string.
     */
    public final static String getKey() {
        String className = OnboardingViewModelClassName.getClassName();
        i.b.c.c(className);
        return className;
    }
}

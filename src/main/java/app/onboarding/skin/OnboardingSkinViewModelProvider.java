package app.onboarding.skin;

public final class OnboardingSkinViewModelProvider implements k.a.a {
    /**
     * Returns the class name from OnboardingSkinViewModelName after passing it to i.b.c.c.
     */
    public static String getClassName() {
        String className = OnboardingSkinViewModelName.getClassName();
        i.b.c.c(className);
        return (String) className;
    }
}

package app.onboarding.selector;

public final class FaceTypeViewModelKey implements k.a.a {

    /**
     * Passes the name to i.b.c.c, then returns that same string.
     */
    public final static String getKey() {
        String className = FaceTypeViewModelClassName.getClassName();
        i.b.c.c(className);
        return className;
    }
}

package app.core.main;

public final class MainActivityViewModelKey implements k.a.a {
    /**
     * Same string as MainActivityViewModelNames, passed through i.b.c.c before it is returned.
     */
    public static String getKey() {
        String it = MainActivityViewModelNames.getClassName();
        i.b.c.c(it);
        return it;
    }
}

package app.core.language;

public final class LanguageViewModelKey implements k.a.a {
    /**
     * Same string as LanguageViewModelNames, passed through i.b.c.c before it is returned.
     */
    public static String getKey() {
        String it = LanguageViewModelNames.getClassName();
        i.b.c.c(it);
        return it;
    }
}

package app.core.interstitial;

public final class InterstitialViewModelKey implements k.a.a {
    /**
     * Same string as InterstitialViewModelNames, passed through i.b.c.c before it is returned.
     */
    public static String getKey() {
        String it = InterstitialViewModelNames.getClassName();
        i.b.c.c(it);
        return it;
    }
}

package app.timing.di.keys;

public final class GiftViewModelKeyProvider implements k.a.a {
    public static String viewModelClassName() {
        String viewModelClassName = GiftViewModelName.viewModelClassName();
        // The same string is returned after the i.b.c.c call.
        i.b.c.c(viewModelClassName);
        return viewModelClassName;
    }
}

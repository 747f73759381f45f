package app.tips.di;

public final class TipsViewModelKeyProvider implements k.a.a {
    public static String viewModelClassName() {
        String viewModelClassName = TipsViewModelName.viewModelClassName();
        // The same string is returned after the i.b.c.c call.
        i.b.c.c(viewModelClassName);
        return viewModelClassName;
    }
}

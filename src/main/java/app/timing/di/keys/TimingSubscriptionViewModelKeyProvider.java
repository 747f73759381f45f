package app.timing.di.keys;

public final class TimingSubscriptionViewModelKeyProvider implements k.a.a {
    public static String viewModelClassName() {
        String viewModelClassName = TimingSubscriptionViewModelName.viewModelClassName();
        // The same string is returned after the i.b.c.c call.
        i.b.c.c(viewModelClassName);
        return viewModelClassName;
    }
}

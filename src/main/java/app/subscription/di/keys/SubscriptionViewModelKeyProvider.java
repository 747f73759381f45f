package app.subscription.di.keys;

public final class SubscriptionViewModelKeyProvider implements k.a.a {
    public static String viewModelClassName() {
        String viewModelClassName = SubscriptionViewModelName.viewModelClassName();
        // The same string is returned after the i.b.c.c call.
        i.b.c.c(viewModelClassName);
        return viewModelClassName;
    }
}

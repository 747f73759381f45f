/*
 * Supplies the subscription view model's class name string. get delegates to the static method,
 * which reads SubscriptionViewModelName and passes the result through Dagger's non-null check.
 */
package app.subscription.di.keys;

public final class SubscriptionViewModelKeyProvider implements javax.inject.Provider {
    public static String viewModelClassName() {
        String viewModelClassName = SubscriptionViewModelName.viewModelClassName();
        // The same string is returned after the dagger.internal.Preconditions.checkNotNullFromProvides call.
        dagger.internal.Preconditions.checkNotNullFromProvides(viewModelClassName);
        return viewModelClassName;
    }

    @Override
    public Object get() {
        return viewModelClassName();
    }
}

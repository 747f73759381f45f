/*
 * Supplies the tips view model's class name string. get delegates to the static method, which
 * reads TipsViewModelName and passes the result through Dagger's non-null check.
 */
package app.tips.di;

public final class TipsViewModelKeyProvider implements javax.inject.Provider {
    public static String viewModelClassName() {
        String viewModelClassName = TipsViewModelName.viewModelClassName();
        // The same string is returned after the dagger.internal.Preconditions.checkNotNullFromProvides call.
        dagger.internal.Preconditions.checkNotNullFromProvides(viewModelClassName);
        return viewModelClassName;
    }

    @Override
    public Object get() {
        return viewModelClassName();
    }
}

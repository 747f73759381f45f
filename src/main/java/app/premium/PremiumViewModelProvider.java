package app.premium;

public final class PremiumViewModelProvider implements javax.inject.Provider {
        /** Returns the view model's class name after a null check. */
        public static String provide() {
                String name = PremiumViewModelName.getClassName();
                // The value returned is the same reference passed to this call.
                dagger.internal.Preconditions.checkNotNullFromProvides(name);
                return name;
        }

    @Override
    public Object get() {
        return provide();
    }
}

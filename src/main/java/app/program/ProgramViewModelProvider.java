package app.program;

public final class ProgramViewModelProvider implements javax.inject.Provider {
        /** Returns the view model's class name after a null check. */
        public static String provide() {
                String name = ProgramViewModelName.getClassName();
                // The value returned is the same reference passed to this call.
                dagger.internal.Preconditions.checkNotNullFromProvides(name);
                return name;
        }

    @Override
    public Object get() {
        return provide();
    }
}

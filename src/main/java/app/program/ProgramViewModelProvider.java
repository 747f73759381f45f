package app.program;

public final class ProgramViewModelProvider implements k.a.a {
        /** Returns the view model's class name after a null check. */
        public static String provide() {
                String name = ProgramViewModelName.getClassName();
                // The value returned is the same reference passed to this call.
                i.b.c.c(name);
                return name;
        }
}

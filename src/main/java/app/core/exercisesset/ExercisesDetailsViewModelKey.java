package app.core.exercisesset;

public final class ExercisesDetailsViewModelKey implements k.a.a {
    /**
     * Same string as ExercisesDetailsViewModelNames, passed through i.b.c.c before it is returned.
     */
    public static String getKey() {
        String it = ExercisesDetailsViewModelNames.getClassName();
        i.b.c.c(it);
        return it;
    }
}

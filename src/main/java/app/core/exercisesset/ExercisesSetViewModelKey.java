package app.core.exercisesset;

public final class ExercisesSetViewModelKey implements k.a.a {
    /**
     * Same string as ExercisesSetViewModelNames, passed through i.b.c.c before it is returned.
     */
    public static String getKey() {
        String it = ExercisesSetViewModelNames.getClassName();
        i.b.c.c(it);
        return it;
    }
}

package app.core.exercisesset;

public final class ExercisesSetViewModelKey implements javax.inject.Provider {
    /**
     * Same string as ExercisesSetViewModelNames, passed through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static String getKey() {
        String it = ExercisesSetViewModelNames.getClassName();
        dagger.internal.Preconditions.checkNotNullFromProvides(it);
        return it;
    }

    @Override
    public Object get() {
        return getKey();
    }
}

package app.core.exercisesset;

public final class ExercisesDetailsViewModelKey implements javax.inject.Provider {
    /**
     * Same string as ExercisesDetailsViewModelNames, passed through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static String getKey() {
        String it = ExercisesDetailsViewModelNames.getClassName();
        dagger.internal.Preconditions.checkNotNullFromProvides(it);
        return it;
    }

    @Override
    public Object get() {
        return getKey();
    }
}

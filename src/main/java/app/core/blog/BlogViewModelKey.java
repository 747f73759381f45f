package app.core.blog;

public final class BlogViewModelKey implements javax.inject.Provider {
    /**
     * Same string as BlogViewModelNames, passed through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static String getKey() {
        String it = BlogViewModelNames.getClassName();
        dagger.internal.Preconditions.checkNotNullFromProvides(it);
        return it;
    }

    @Override
    public Object get() {
        return getKey();
    }
}

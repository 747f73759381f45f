package app.core.blog;

public final class BlogViewModelKey implements k.a.a {
    /**
     * Same string as BlogViewModelNames, passed through i.b.c.c before it is returned.
     */
    public static String getKey() {
        String it = BlogViewModelNames.getClassName();
        i.b.c.c(it);
        return it;
    }
}

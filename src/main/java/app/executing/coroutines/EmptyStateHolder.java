package app.executing.coroutines;

/**
 * Single shared {@link Exercise} instance.
 */
public final class EmptyStateHolder extends Exercise {
    /**
     * Both MusicStateAction and other code test for this exact type, so there must be only one
     * shared instance.
     */
    public static final EmptyStateHolder INSTANCE = new EmptyStateHolder();
}

package app.core.main;

/**
 * Ignores every error; used for the cleanup delay after an ad is shown.
 */
public final class ShownTimerErrorConsumer<T> implements j.b.a.f.d<Throwable> {
    public static final ShownTimerErrorConsumer INSTANCE = new ShownTimerErrorConsumer<>();

    @Override
    public final void accept(Throwable error) {
    }
}

package app.core.main;

/**
 * Ignores every error; used for the cleanup delay after an ad is shown.
 */
public final class ShownTimerErrorConsumer<T> implements io.reactivex.rxjava3.functions.Consumer<Throwable> {
    public static final ShownTimerErrorConsumer INSTANCE = new ShownTimerErrorConsumer<>();

    @Override
    public final void accept(Throwable error) {
    }
}

/*
 * RxJava error consumer that discards any Throwable it receives; reuse the shared INSTANCE.
 */
package app.core.main;

public final class LoadedTimerErrorConsumer<T> implements io.reactivex.rxjava3.functions.Consumer<Throwable> {
    public static final LoadedTimerErrorConsumer INSTANCE = new LoadedTimerErrorConsumer<>();

    @Override
    public final void accept(Throwable error) {
    }
}

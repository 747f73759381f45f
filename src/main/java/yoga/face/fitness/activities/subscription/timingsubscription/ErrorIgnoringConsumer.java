/*
 * Accepts any Throwable and does nothing, giving a subscription an error callback so its errors
 * end here.
 */
package yoga.face.fitness.activities.subscription.timingsubscription;

import io.reactivex.rxjava3.functions.Consumer;

// Swallows errors from the countdown timer.
public final class ErrorIgnoringConsumer<T> implements Consumer<Throwable> {
    public static final ErrorIgnoringConsumer<Throwable> INSTANCE = new ErrorIgnoringConsumer<>();

    @Override
    public final void accept(Throwable th) {
    }
}

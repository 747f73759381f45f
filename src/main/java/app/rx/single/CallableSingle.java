package app.rx.single;

import com.facebook.internal.p0_2;

import disposables.ActionDisposable;
import disposables.Disposable;

import java.util.concurrent.Callable;

import reactive.Maybe;
import reactive.MaybeObserver;

import seldetix.Action;

import suppliers.ValueSupplier;

/**
 * A Maybe that runs the callable on every subscription. A non-null result goes to onSuccess, null
 * goes to onComplete and a throw goes to onError.
 */
public final class CallableSingle extends Maybe implements ValueSupplier {
    public final Callable callable;

    public CallableSingle(Callable callable2) {
        this.callable = callable2;
    }

    @Override
    public final void subscribeActual(MaybeObserver observer) {
        Object call;
        Action callEmptyAction = p0_2.k; // Empty action
        Disposable disposable = new ActionDisposable(callEmptyAction); // Create a new disposable from the empty action.
        // The disposable is handed out before the call so the observer can cancel. Each later step
        // checks isDisposed and stays silent once it is disposed.
        observer.onSubscribe(disposable); // Hand the disposable to the observer

        // If the disposable has not been disposed.
        if (!disposable.isDisposed()) {
            // If the observer disposed during the call, a thrown error is passed to
            // com.bumptech.glide.f.B instead of onError.
            try {
                // Invoke the enclosed callable.
                call = this.callable.call();
            } catch (Throwable error) {
                // Handle throwable.
                com.bumptech.glide.f.F(error);
                // If the disposable has not been disposed.
                if (!disposable.isDisposed()) {
                    // On error from the observer.
                    observer.onError(error);
                    return;
                }
                // Handle error from this subscribe.
                com.bumptech.glide.f.B(error);
                return;
            }
            // If the disposable has not been disposed.
            if (!disposable.isDisposed()) {
                // If the call is null.
                if (call == null) {
                    // Notify completion to the observer.
                    observer.onComplete();
                    return;
                }
                // Deliver the result to the observer.
                observer.onSuccess(call);
            }
        }
    }

    /**
     * Calls the callable directly and rethrows any throwable unchanged, checked exceptions
     * included, without wrapping it.
     */
    @Override // suppliers.ValueSupplier
    public final Object get() {
        try {
            return this.callable.call();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * The RuntimeException return type only lets callers write "throw". The method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable error) throws T {
        throw ((T) error);
    }
}

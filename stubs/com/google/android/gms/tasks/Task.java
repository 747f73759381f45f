// Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks): Task.
// A finished task holding either its result or the exception it failed with.
package com.google.android.gms.tasks;

public class Task<TResult> {
    final TResult result;
    final Exception exception;

    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** The result; throws the failure when it is of the given type, else wraps it. */
    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        if (exception != null) {
            if (exceptionType.isInstance(exception)) {
                throw exceptionType.cast(exception);
            }
            throw new RuntimeExecutionException(exception);
        }
        return result;
    }

    /** True when the task finished with a result rather than an exception. */
    public boolean isSuccessful() {
        return exception == null;
    }

    /** The task is already finished, so the listener is called at once. */
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }
}

// Stand-in for Google Play services Tasks: RuntimeExecutionException, thrown by Task.getResult for
// a failure of another type than the one asked for.
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}

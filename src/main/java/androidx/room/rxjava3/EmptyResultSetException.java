/*
 * Stands in for androidx.room:room-rxjava3 (not served on Maven Central): the exception that a
 * Single query raises when the query returns no row.
 */
package androidx.room.rxjava3;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}

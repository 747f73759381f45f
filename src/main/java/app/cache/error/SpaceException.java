/*
 * Checked exception for too little device space, always carrying one fixed message.
 */
package app.cache.error;

public final class SpaceException extends Exception {

    public SpaceException() {
        super("Space on device is not enough");
    }
}

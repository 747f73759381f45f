/*
 * Checked exception that keeps a retry delay parsed from a string; null or non-numeric input gives
 * a retryAfter of 0.
 */
package app.base64;

public final class ServiceUnavailableException extends Exception {
    public final int retryAfter;

    public ServiceUnavailableException(String str) {
        super("Service Unavailable");
        int retryAfter;
        try {
            retryAfter = Integer.parseInt(str);
        } catch (NumberFormatException unused) {
            retryAfter = 0;
        }
        this.retryAfter = retryAfter;
    }
}

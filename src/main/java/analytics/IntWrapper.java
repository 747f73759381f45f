/*
 * Holds one final int value, set once at construction.
 */
package analytics;

public final class IntWrapper {
    public final int value;

    public IntWrapper(int i) {
        this.value = i;
    }

}

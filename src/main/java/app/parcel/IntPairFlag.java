/*
 * Immutable holder of two ints and a flag; both constructors set the same three fields and differ
 * only in the order their arguments are taken.
 */
package app.parcel;

public final class IntPairFlag {
    public final int first;
    public final int second;
    public final boolean enabled;

    public IntPairFlag(int first, int second, boolean enabled) {
        this.first = first;
        this.second = second;
        this.enabled = enabled;
    }

    public IntPairFlag(int first, boolean enabled, int second) {
        this.first = first;
        this.enabled = enabled;
        this.second = second;
    }
}

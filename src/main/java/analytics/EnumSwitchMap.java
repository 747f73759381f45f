/*
 * An array sized to the number of q_2 values; the static block sets slots 1, 8 and 9 to 1, 2 and
 * 3, and every other slot stays 0.
 */
package analytics;

/**
 * Maps ordinals of {@code com.facebook.login.q_2} to switch case numbers.
 */
public abstract class EnumSwitchMap {
    public static final int[] switchMap = new int[com.facebook.login.q_2._values().length];

    static {
        try {
            switchMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[8] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[9] = 3;
        } catch (NoSuchFieldError e) {}
    }
}

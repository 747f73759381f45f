/*
 * Holds one ka.r_2 instance, created once at class initialization and shared.
 */
package qa;

import ka.r_2;

public abstract class c_2 {
    public static final r_2 a = new r_2();
}

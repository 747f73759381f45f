/*
 * Holds one ka.z_2 instance, created once at class initialization and shared.
 */
package qa;

import ka.z_2;

public abstract class d_2 {
    public static final z_2 a = new z_2();
}

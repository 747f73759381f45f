/*
 * Holds one ka.q_2 instance, created once at class initialization and shared.
 */
package qa;

import ka.q_2;

public abstract class b {
    public static final q_2 a = new q_2();
}

/*
 * Holds one ka.e_2 instance, created once at class initialization and shared.
 */
package qa;

public abstract class a_2 {
    public static final ka.e_2 a = new ka.e_2();
}

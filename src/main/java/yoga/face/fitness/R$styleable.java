/*
 * Exposes one public constant, an int array holding exactly one entry.
 */
package yoga.face.fitness;

public final class R$styleable {
    public static final int[] attrs = {2130968933};
}

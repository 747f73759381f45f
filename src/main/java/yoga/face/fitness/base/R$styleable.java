/*
 * Holds one static int array, RatesAppView, with a single fixed entry.
 */
package yoga.face.fitness.base;

public final class R$styleable {
    public static final int[] RatesAppView = new int[] {2130968628};
}

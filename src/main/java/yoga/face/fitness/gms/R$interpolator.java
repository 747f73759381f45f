/*
 * An empty final class containing no declared fields or methods.
 */
package yoga.face.fitness.gms;

public final class R$interpolator {
}

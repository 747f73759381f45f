/*
 * Declares an empty final class with no declared fields or methods.
 */
package yoga.face.fitness.gms;

public final class R$dimen {
}

/*
 * Declares an empty final class containing no fields or methods.
 */
package yoga.face.fitness.gms;

public final class R$bool {
}

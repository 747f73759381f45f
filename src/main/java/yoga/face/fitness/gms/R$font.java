/*
 * Declares an empty final class that defines no fields or methods.
 */
package yoga.face.fitness.gms;

public final class R$font {
}

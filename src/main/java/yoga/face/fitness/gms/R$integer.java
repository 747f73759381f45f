/*
 * Declares an empty final class; it has no fields or methods.
 */
package yoga.face.fitness.gms;

public final class R$integer {
}

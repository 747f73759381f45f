/*
 * An empty final class; it defines no fields or methods.
 */
package yoga.face.fitness.gms;

public final class R$animator {
}

/*
 * An empty final class with no fields, methods or nested types.
 */
package yoga.face.fitness.gms;

public final class R$attr {
}

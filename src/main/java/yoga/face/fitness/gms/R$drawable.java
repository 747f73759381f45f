/*
 * An empty final class holding no fields, methods or nested types.
 */
package yoga.face.fitness.gms;

public final class R$drawable {
}

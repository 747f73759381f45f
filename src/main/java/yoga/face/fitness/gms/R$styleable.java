/*
 * An empty final class that holds no fields, methods or nested types.
 */
package yoga.face.fitness.gms;

public final class R$styleable {
}

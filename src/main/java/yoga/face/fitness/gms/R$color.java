/*
 * An empty final class; no fields or methods are declared.
 */
package yoga.face.fitness.gms;

public final class R$color {
}

/*
 * An empty final class that declares no fields or methods.
 */
package yoga.face.fitness.gms;

public final class R$plurals {
}

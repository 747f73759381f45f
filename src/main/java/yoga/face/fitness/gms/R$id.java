/*
 * An empty final class with no declared members of any kind.
 */
package yoga.face.fitness.gms;

public final class R$id {
}

/*
 * Declares an empty final class that holds no declared members.
 */
package yoga.face.fitness.gms;

public final class R$array {
}

/*
 * Declares an empty final class holding no declared members at all.
 */
package yoga.face.fitness.gms;

public final class R$raw {
}

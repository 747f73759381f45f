/*
 * Declares an empty final class; no fields or methods appear.
 */
package yoga.face.fitness.gms;

public final class R$style {
}

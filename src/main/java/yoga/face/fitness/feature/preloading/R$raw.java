/*
 * Declares an empty final class containing no declared fields or methods.
 */
package yoga.face.fitness.feature.preloading;

public final class R$raw {
}

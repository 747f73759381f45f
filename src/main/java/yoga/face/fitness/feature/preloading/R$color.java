/*
 * Declares an empty final class with no declared fields or methods.
 */
package yoga.face.fitness.feature.preloading;

public final class R$color {
}

/*
 * Declares an empty final class that defines no fields or methods.
 */
package yoga.face.fitness.feature.preloading;

public final class R$layout {
}

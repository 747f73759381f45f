/*
 * An empty final class with no fields, methods or nested types.
 */
package yoga.face.fitness.feature.preloading;

public final class R$string {
}

/*
 * An empty final class; no fields, methods or nested types appear.
 */
package yoga.face.fitness.feature.preloading;

public final class R$plurals {
}

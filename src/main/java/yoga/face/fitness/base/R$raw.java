/*
 * Declares an empty final class that has no fields or methods.
 */
package yoga.face.fitness.base;

public final class R$raw {
}

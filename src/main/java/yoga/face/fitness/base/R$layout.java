/*
 * Declares an empty final class, with no fields or methods.
 */
package yoga.face.fitness.base;

public final class R$layout {
}

/*
 * Declares an empty final class; it holds no fields or methods.
 */
package yoga.face.fitness.base;

public final class R$drawable {
}

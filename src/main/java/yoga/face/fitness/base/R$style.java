/*
 * Declares an empty final class containing no fields or methods.
 */
package yoga.face.fitness.base;

public final class R$style {
}

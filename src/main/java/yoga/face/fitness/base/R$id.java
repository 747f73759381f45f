/*
 * Declares an empty final class without any fields or methods.
 */
package yoga.face.fitness.base;

public final class R$id {
}

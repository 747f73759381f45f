/*
 * An empty final class in this package that declares no members.
 */
package yoga.face.fitness;

public final class R$bool {
}

/*
 * Kotlin function type that takes three untyped arguments and returns an untyped result.
 */
package app.contracts;

public interface ThreeArgFunction extends kotlin.jvm.internal.FunctionBase {
    Object invoke(Object obj, Object obj2, Object obj3);
}

/*
 * Kotlin function type that takes four untyped arguments and returns an untyped result.
 */
package app.contracts;

public interface FourArgFunction extends kotlin.jvm.internal.FunctionBase {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4);
}

/*
 * Marker interface with no members of its own, extending Kotlin's FunctionBase.
 */
package app.contracts;

public interface ContractPapa extends kotlin.jvm.internal.FunctionBase {
}

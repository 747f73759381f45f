/*
 * Marker interface with no members of its own, extending Kotlin's FunctionBase.
 */
package app.contracts;

public interface ContractDelta extends kotlin.jvm.internal.FunctionBase {
}

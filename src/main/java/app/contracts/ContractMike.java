/*
 * Marker interface with no members of its own, extending Kotlin's FunctionBase.
 */
package app.contracts;

public interface ContractMike extends kotlin.jvm.internal.FunctionBase {
}

/*
 * Marker interface with no members of its own, extending Kotlin's FunctionBase.
 */
package app.contracts;

public interface ContractGolf extends kotlin.jvm.internal.FunctionBase {
}

/*
 * Pairs a name with a boolean value; equality and hashing use both fields.
 */
package app.access

data class GateKeeper(val name: String, val value: Boolean)

/*
 * Holds an analytics event's name, string properties and importance flag.
 */
package app.analytics

data class EventPrototype(
  val eventName: String,
  val properties: Map<String, String>,
  val isImportant: Boolean
)

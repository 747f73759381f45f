package app.analytics

import app.analytics.events.EventSource
import app.analytics.events.PrototypeSource

/**
 * The event in the shared shape that each tracker turns into its own format.
 */
fun EventSource.toPrototype(): EventPrototype = eventPrototype

/**
 * The values of a user property source, as the trackers send them.
 */
fun PrototypeSource.toProperties(): Map<String, Any?> = propertyPrototype.properties

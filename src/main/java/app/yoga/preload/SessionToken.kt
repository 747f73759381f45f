/*
 * Identifies a session by a string, a random UUID by default. Equality and hash use only that
 * string.
 */
package app.yoga.preload

import java.io.Serializable
import java.util.UUID

class SessionToken(val uuid: String = UUID.randomUUID().toString()) : Serializable {

    override fun equals(other: Any?): Boolean = other is SessionToken && other.uuid == uuid

    override fun hashCode(): Int = uuid.hashCode()
}

/*
 * A DownloadEvent pairing a key with a file; equality, hashing and text all use both.
 */
package app.download

import java.io.File

class Result(val result: File, val key: String) : DownloadEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Result) return false
        return key == other.key && result == other.result
    }

    /**
     * Mixes the key and file hashes so that results equal under equals also hash alike.
     */
    override fun hashCode(): Int = key.hashCode() * 31 + result.hashCode()

    override fun toString(): String = "Result(key=$key, result=$result)"
}

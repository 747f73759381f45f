/*
 * Device probes: one reads a system property by running the getprop shell command, and the others
 * match substrings in the lowercased Build.MANUFACTURER, returning null or false instead of
 * throwing.
 */
package app.ads.core

import android.os.Build
import android.text.TextUtils
import okio.buffer
import okio.source
import java.io.InputStream

/**
 * Returns the first output line, an empty string when getprop prints nothing, or null if starting
 * or reading the process throws. Once started, the process is destroyed whether reading succeeds
 * or fails.
 */
fun getSystemProperty(propName: String): String? {
    return try {
        val process = Runtime.getRuntime().exec("getprop $propName")
        try {
            val inputStream: InputStream = process.inputStream
            inputStream.source().buffer().use { buffer -> buffer.readUtf8Line() ?: "" }
        } finally {
            process.destroy()
        }
    } catch (e: Throwable) {
        null
    }
}

fun isMiuiDevice(): Boolean {
    // False both when the lookup fails with null and when the property prints an empty line.
    return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))
}

fun isNexusDevice(): Boolean {
    return try {
        Build.MANUFACTURER.toLowerCase().contains("nexus")
    } catch (e: Exception) {
        false
    }
}

fun isGoogleDevice(): Boolean {
    return try {
        Build.MANUFACTURER.toLowerCase().contains("google")
    } catch (e: Exception) {
        false
    }
}

fun isOnePlusDevice(): Boolean {
    return try {
        Build.MANUFACTURER.toLowerCase().contains("oneplus")
    } catch (e: Exception) {
        false
    }
}

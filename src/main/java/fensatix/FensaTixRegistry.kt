/*
 * Keeps a weakly held set of objects marked by shield. While reporting is allowed, it also
 * analyzes the triggering throwable and saves a crash report for it. Nothing is recorded while
 * enabled is false.
 */
package fensatix

import instrument.CrashAnalyzer
import instrument.CrashReport
import instrument.ReportType
import sdk.SdkCore
import sdk.SdkSettings
import java.util.Collections
import java.util.WeakHashMap

object FensaTixRegistry {
    @JvmField
    var enabled: Boolean = false

    // Weak set so entries are removed when objects are GC'd
    @JvmField
    val shieldedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun shield(obj: Any, throwable: Throwable) {
        if (!enabled) return
        shieldedObjects.add(obj)
        val reporter = SdkCore.instance
        // Marking happens before this check, so isShielded sees the object even when reporting is
        // off.
        if (SdkSettings.isReportingEnabled()) {
            CrashAnalyzer.analyze(throwable)
            CrashReport(throwable, ReportType.FensaTix).save()
        }
    }

    @JvmStatic
    fun isShielded(obj: Any): Boolean = shieldedObjects.contains(obj)
}

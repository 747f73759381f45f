/*
 * Gathers report files from a directory, keeps those whose b() is true, sorts them with
 * ReportComparator kind 0, puts up to five into a JSONArray and sends it under "anr_reports" with
 * a ReportSendCallback. The work is skipped when the d2.a_2.b guard is active or p0_2.M() is true,
 * and any throwable goes to d2.a_2.a instead of propagating.
 */
package lorrarel

import a2.e_2

import com.facebook.internal.n0_2
import com.facebook.internal.p0_2

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.ranges.f

import org.json.JSONArray

import ua.c0_2

object LorraRelSender {
    @JvmField
    val initialized = AtomicBoolean(false)

    @JvmStatic
    fun sendReports() {
        if (d2.a_2.b(LorraRelSender::class.java)) {
            return
        }

        try {
            val facebook = p0_2.M()
            if (facebook) {
                return
            }

            val dir = e_2.b()
            // A null directory or a null listing yields no reports, and an empty batch is then
            // still sent.
            val files = dir?.listFiles(n0_2(3))

            val reports = ArrayList<a2.d_2>(files?.size ?: 0)
            for (file in (files ?: arrayOf())) {
                reports.add(a2.d_2(file))
            }
            val validReports = ArrayList<a2.d_2>()
            for (report in reports) {
                if (report.b()) {
                    validReports.add(report)
                }
            }

            val sortedReports: List<a2.d_2> = c0_2.y(validReports, ReportComparator(0))

            val batchedReports: JSONArray = JSONArray()

            // At most five reports are sent in one batch
            for (i in f.b(
                0,
                Math.min(
                    sortedReports.size,
                    5
                )
            )) {
                batchedReports.put(sortedReports[i])
            }

            e_2.f("anr_reports", batchedReports, ReportSendCallback(sortedReports, 0))
        } catch (th: Throwable) {
            d2.a_2.a(LorraRelSender::class.java, th)
        }
    }
}

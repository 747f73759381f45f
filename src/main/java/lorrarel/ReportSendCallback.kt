/*
 * Handles the server reply to a sent report batch: when the reply has no c and its JSON d has
 * "success" set to true, each report's a is passed to e_2.a. Kind 0 runs this under the
 * LorraRelSender guard and sends throwables to its handler, while other kinds run the same steps
 * without the guard. A JSONException ends the handling quietly, leaving the reports untouched.
 */
package lorrarel

import a2.e_2

import j1.e0_2
import j1.w_2

import org.json.JSONException

class ReportSendCallback(val validReports: List<a2.d_2>, val kind: Int) : w_2 {
    override fun a(response: e0_2) {
        when (kind) {
            // Kind 0 is wrapped in the LorraRelSender guard, and its failures go to that handler.
            0 -> if (!d2.a_2.b(LorraRelSender::class.java)) {
                try {
                    try {
                        // A non-null c means no report is passed on, so the files remain for a
                        // later send.
                        if (response.c == null) {
                            var success = false
                            val obj = response.d
                            if (obj != null) {
                                // getBoolean throws JSONException when the key is missing or not a
                                // boolean, and the inner catch absorbs it.
                                success = obj.getBoolean("success")
                            }
                            if (success) {
                                for (report in validReports) {
                                    e_2.a(report.a)
                                }
                                return
                            }
                        }
                    } catch (unused: JSONException) {
                    }
                } catch (th: Throwable) {
                    d2.a_2.a(LorraRelSender::class.java, th)
                }
            }
            else -> try {
                // This branch repeats the kind 0 steps but only catches JSONException, so other
                // throwables reach the caller.
                if (response.c == null) {
                    var success = false
                    val obj = response.d
                    if (obj != null) {
                        success = obj.getBoolean("success")
                    }
                    if (success) {
                        for (report in validReports) {
                            e_2.a(report.a)
                        }
                    }
                }
            } catch (unused: JSONException) {
            }
        }
    }
}

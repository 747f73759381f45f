/*
 * Holds a BranchUniversalObject and a context. share starts a background thread with both.
 * awaitLink suspends until a link string reaches an OfferingsCallback built on the continuation.
 * It gets that string right away or later, depending on a stored flag.
 */
package share

import android.content.Context
import android.support.v4.media.h_2
import app.analytics.OfferingsCallback
import indexapi.AppIndexApiFactory
import indexing.GoogleAppIndexer
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import java.util.Calendar
import kotlin.coroutines.suspendCoroutine
import logging.IndexLogger

class BranchShareLink(val context: Context, val branchUniversalObject: BranchUniversalObject) {
    /**
     * Returns as soon as the thread starts, without waiting for its work.
     */
    fun share() {
        val appIndexApiFactory: AppIndexApiFactory = GoogleAppIndexer.appIndexApiFactory
        Thread(h_2(null, branchUniversalObject, context, 14)).start()
    }

    suspend fun awaitLink(): String = suspendCoroutine { co ->
        val linkProperties = LinkProperties()
            .apply {
                w = "sharing"
                e = "sharing"
                x = "improve_sharing"
                t = "sharing"
                // The current time in milliseconds is added, so calls made in different
                // milliseconds carry different properties.
                v
                    .put(
                        "custom_random", Calendar.getInstance().timeInMillis
                            .toString(),
                    )
            }
        val callback = OfferingsCallback(co)
        // When the stored boolean "bnc_tracking_state" is true, the result of c() goes to the
        // callback inside the suspend block. Otherwise b hands the callback over to be resumed
        // later.
        if (IndexLogger.getInstance(context).getBoolean("bnc_tracking_state")) {
            val referringParams = branchUniversalObject.a(context, linkProperties).c()
            callback.resumeWithLink(referringParams)
        } else {
            branchUniversalObject.a(context, linkProperties)
                .b(callback)
        }
    }
}

/*
 * Forwards native ad clicks to the offer activity, which finishes seven seconds later; impressions
 * are ignored.
 */
package pdf.scanner.reader

import android.view.View
import com.mopub.nativeads.NativeAd

class NativeAdEventListener(
    private val activity: MoPubOfferActivity,
) : NativeAd.MoPubNativeEventListener {

    override fun onImpression(view: View?) {

    }

    override fun onClick(view: View?) {
        activity.delayedTimerSingle(7)
    }
}

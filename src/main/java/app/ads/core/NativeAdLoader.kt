/*
 * Produces a cold flow of native ad views for one placement. Each collection waits up to 9000 ms
 * for the repository's initialization signal, then creates a MoPubNative request with five
 * renderers that bind the same view ids into their own layouts, and makes a single request. A
 * loaded ad is rendered into a ViewGroup tagged with a random UUID and sent; a failure sends null.
 * The request is destroyed when the channel closes or the collector cancels.
 */
package app.ads.core

import android.content.Context
import android.view.ViewGroup
import com.mopub.nativeads.AdapterHelper
import com.mopub.nativeads.FacebookAdRenderer
import com.mopub.nativeads.GooglePlayServicesAdRenderer
import com.mopub.nativeads.GooglePlayServicesViewBinder
import com.mopub.nativeads.MoPubNative
import com.mopub.nativeads.MoPubStaticNativeAdRenderer
import com.mopub.nativeads.MyTargetAdRenderer
import com.mopub.nativeads.NativeAd
import com.mopub.nativeads.NativeErrorCode
import com.mopub.nativeads.PangleAdRenderer
import com.mopub.nativeads.PangleAdViewBinder
import com.mopub.nativeads.ViewBinder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withTimeoutOrNull
import net.easypng.ads.R
import java.util.HashMap
import java.util.UUID

class NativeAdLoader(
    private val context: Context,
    private val repository: AdvertisingRepository,
    private val placement: String,
) {
    /**
     * The renderers are built once per getNativeFlow call, and every collection of the returned
     * flow reuses them.
     */
    fun getNativeFlow(): Flow<ViewGroup?> = run {
        val adRenderer = MoPubStaticNativeAdRenderer(
            ViewBinder.Builder(R.layout.l)
                .iconImageId(R.id.h)
                .callToActionId(R.id.e)
                .privacyInformationIconImageId(R.id.a)
                .textId(R.id.g)
                .titleId(R.id.y)
                .build()
        )
        val googleAdRenderer = GooglePlayServicesAdRenderer(
            GooglePlayServicesViewBinder.Builder(R.layout.j)
                .iconImageId(R.id.h)
                .callToActionId(R.id.e)
                .privacyInformationIconImageId(R.id.a)
                .textId(R.id.g)
                .titleId(R.id.y)
                .build()
        )
        val facebookAdRenderer = FacebookAdRenderer(
            FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.i)
                .adIconViewId(R.id.h)
                .callToActionId(R.id.e)
                .adChoicesRelativeLayoutId(R.id.a)
                .textId(R.id.g)
                .titleId(R.id.y)
                .build()
        )
        val pangleAdRenderer = PangleAdRenderer(
            PangleAdViewBinder.Builder(R.layout.j)
                .iconImageId(R.id.h)
                .callToActionId(R.id.e)
                .decriptionTextId(R.id.g)
                .titleId(R.id.y)
                .build()
        )
        val myTargetAdRenderer = MyTargetAdRenderer(
            MyTargetAdRenderer.MyTargetViewBinder.Builder(R.layout.k)
                .setIconViewId(R.id.h)
                .callToActionId(R.id.e)
                .descriptionViewId(R.id.g)
                .titleId(R.id.y)
                .build()
        )
        callbackFlow<ViewGroup?> {
            try {
                // A timeout returns null instead of throwing, so the request still goes out when
                // initialization has not finished in 9000 ms. Other exceptions from the await are
                // swallowed too.
                withTimeoutOrNull(9000) {
                    repository.initSignal.await()
                }
            } catch (e: Exception) {
            }
            val moPubNative =
                MoPubNative(context, placement, object : MoPubNative.MoPubNativeNetworkListener {
                    override fun onNativeLoad(nativeAd: NativeAd) {
                        val adView = AdapterHelper(context, 1, 5).getAdView(null, null, nativeAd)
                        // The random tag lets collectors tell each emitted view apart from earlier
                        // ones.
                        adView.tag = UUID.randomUUID().toString()
                        // The closed check skips the send once the collector has gone; trySend
                        // never suspends inside the SDK callback.
                        if (!channel.isClosedForSend) {
                            channel.trySend(adView as ViewGroup)
                        }
                    }

                    override fun onNativeFail(errorCode: NativeErrorCode) {
                        if (!channel.isClosedForSend) {
                            // Failure arrives as a null element rather than closing the flow, so
                            // collectors must handle null, and the flow stays open afterwards.
                            channel.trySend(null)
                        }
                    }
                })
            moPubNative.registerAdRenderer(adRenderer)
            moPubNative.registerAdRenderer(googleAdRenderer)
            moPubNative.registerAdRenderer(facebookAdRenderer)
            moPubNative.registerAdRenderer(pangleAdRenderer)
            moPubNative.registerAdRenderer(myTargetAdRenderer)
            val localExtras: MutableMap<String, Any?> = HashMap()
            localExtras["native_banner"] = true
            // Local extras carry the native_banner flag along with this request.
            moPubNative.setLocalExtras(localExtras)
            moPubNative.makeRequest()
            // Suspends the producer until the channel closes or the collector cancels, then
            // destroys the request. The isClosedForSend checks above cover callbacks arriving
            // after that point.
            awaitClose {
                moPubNative.destroy()
            }
        }
    }
}

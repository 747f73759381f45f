/*
 * Manages one MoPub interstitial bound to an Activity context. requestAd tears down any previous
 * ad and pending reload, stores the delegate, loads a fresh ad and posts this Runnable on the main
 * looper; run destroys the current ad and loads another. Callers check isReady before showAd.
 * Dismissal calls the delegate's shouldTerminate, and release stops the pending reload.
 */
package app.ads.core

import android.app.Activity
import android.content.Context
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubInterstitial

class InterstitialAdController(private val context: Context) : Runnable {
    private val handler = Handler(context.mainLooper)
    private var interstitial: MoPubInterstitial? = null
    private val adListener: MoPubInterstitial.InterstitialAdListener = object : MoPubInterstitial.InterstitialAdListener {
        override fun onInterstitialLoaded(interstitial: MoPubInterstitial) {}
        override fun onInterstitialFailed(interstitial: MoPubInterstitial, code: MoPubErrorCode) {}
        override fun onInterstitialShown(interstitial: MoPubInterstitial) {
            onAdShown(true)
        }

        override fun onInterstitialDismissed(interstitial: MoPubInterstitial) {
            delegate?.shouldTerminate()
        }

        override fun onInterstitialClicked(interstitial: MoPubInterstitial) {}
    }
    var delegate: InterstitialDelegate? = null

    fun release() {
        interstitial?.destroy()
        handler.removeCallbacks(this)
    }

    fun loadAd() {
        // The context must be an AppCompatActivity. Loading stops if that activity is already
        // destroyed.
        if ((context as AppCompatActivity).isDestroyed) return
        interstitial = MoPubInterstitial(context as Activity, "YOUR_MOPUB_INTERSTITIAL_AD_UNIT_ID")
        interstitial?.setInterstitialAdListener(adListener)
        interstitial?.load()
    }

    fun requestAd(delegate: InterstitialDelegate) {
        // Clearing the old ad and any queued run first keeps at most one pending reload per
        // controller.
        release()
        this.delegate = delegate
        loadAd()
        // The delay is in milliseconds. run does not repost itself, so each request is followed by
        // at most one automatic reload.
        handler.postDelayed(this, 3600001L)
    }

    fun showAd() {
        interstitial?.show()
    }

    fun isReady() = interstitial?.isReady ?: false

    fun onAdShown(successRequest: Boolean) {}

    override fun run() {
        interstitial?.destroy()
        loadAd()
    }

    interface InterstitialDelegate {
        fun shouldTerminate()
    }
}

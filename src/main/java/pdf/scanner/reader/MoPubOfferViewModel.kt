package pdf.scanner.reader

import analytics.OfferEvents
import androidx.lifecycle.ViewModel
import app.ads.core.AdvertisingRepository
import app.ads.install.OfferNotifier
import com.my.tracker.MyTracker

/**
 * View model of the ad offer screen: waits for the ad SDK, cancels the offer notification that
 * opened the screen and logs the native ad events.
 */
class MoPubOfferViewModel(
    private val advertisingRepository: AdvertisingRepository,
    private val offerNotifier: OfferNotifier,
) : ViewModel() {

    /**
     * Set once the banner of this screen was seen.
     */
    var bannerImpressionSent = false

    /**
     * Suspends until the ad SDK has finished initializing.
     */
    suspend fun stayReady() {
        advertisingRepository.initSignal.await()
    }

    fun cancelNotification() {
        offerNotifier.cancelNotification()
    }

    fun logEvent(event: OfferEvents) {
        MyTracker.trackEvent(event.eventName)
    }
}

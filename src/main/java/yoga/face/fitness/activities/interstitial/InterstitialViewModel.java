package yoga.face.fitness.activities.interstitial;

import androidx.lifecycle.ViewModel;

import app.ads.core.AdvertisingRepository;
import app.billing.BillingRepository;
import app.ui.SubscriptionStatus;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tells InterstitialActivity whether an interstitial ad may be shown: only to users without a
 * subscription, and only once the ad SDK has finished initializing.
 */
public final class InterstitialViewModel extends ViewModel implements SubscriptionStatus {

    private final AdvertisingRepository advertisingRepository;

    private final BillingRepository billingRepository;

    public InterstitialViewModel(AdvertisingRepository advertisingRepository, BillingRepository billingRepository) {
        Intrinsics.checkNotNullParameter(advertisingRepository, "advertisingRepository");
        Intrinsics.checkNotNullParameter(billingRepository, "billingRepository");
        this.advertisingRepository = advertisingRepository;
        this.billingRepository = billingRepository;
    }

    @Override
    public boolean isSubscribed() {
        Boolean ready = billingRepository.observeReady().getPreferenceValue();
        return ready != null && ready;
    }

    /**
     * True once the ad SDK reported that its initialization finished.
     */
    public boolean isAdsInitialized() {
        return advertisingRepository.getInitSignal().isCompleted();
    }

    /**
     * Ads are only shown to users without a subscription.
     */
    public boolean canShowAds() {
        return !isSubscribed() && isAdsInitialized();
    }
}

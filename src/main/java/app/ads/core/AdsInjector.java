package app.ads.core;

import pdf.scanner.reader.MoPubOfferActivity;

/**
 * Implemented by the activity component; Hilt_MoPubOfferActivity injects the activity through it.
 */
public interface AdsInjector {
    void injectMoPubOfferActivity(MoPubOfferActivity activity);
}

package yoga.face.fitness.activities.interstitial;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

/**
 * Base of the content screens (exercise set, tips, blog article) that show one interstitial ad
 * when they open. The Hilt base between this class and the screen supplies the view model
 * factory.
 */
public abstract class InterstitialActivity extends AppCompatActivity {

    public static final String INTERSTITIAL_AD_UNIT_ID = "YOUR_MOPUB_INTERSTITIAL_AD_UNIT_ID";

    private MoPubInterstitial interstitial;

    public final InterstitialViewModel getInterstitialViewModel() {
        return new ViewModelProvider(this).get(InterstitialViewModel.class);
    }

    /**
     * Loads one interstitial and shows it as soon as it is loaded. Subscribed users get no ad;
     * when no ad can be loaded, the screen stays as it is.
     */
    public final void goInterstitial() {
        if (interstitial != null || !getInterstitialViewModel().canShowAds()) {
            return;
        }
        interstitial = new MoPubInterstitial(this, INTERSTITIAL_AD_UNIT_ID);
        interstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial ad) {
                if (!isFinishing() && !isDestroyed()) {
                    ad.show();
                }
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial ad, MoPubErrorCode errorCode) {
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial ad) {
            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial ad) {
            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial ad) {
            }
        });
        interstitial.load();
    }

    @Override
    protected void onDestroy() {
        if (interstitial != null) {
            interstitial.destroy();
            interstitial = null;
        }
        super.onDestroy();
    }
}

// Stand-in for the MoPub Google (AdMob) mediation adapter's native ad renderer.
package com.mopub.nativeads;

public class GooglePlayServicesAdRenderer extends MoPubAdRenderer {
    public GooglePlayServicesAdRenderer(GooglePlayServicesViewBinder viewBinder) {
        super(viewBinder.layoutId);
    }
}

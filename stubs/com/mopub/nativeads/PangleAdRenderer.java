// Stand-in for the MoPub Pangle mediation adapter's native ad renderer.
package com.mopub.nativeads;

public class PangleAdRenderer extends MoPubAdRenderer {
    public PangleAdRenderer(PangleAdViewBinder viewBinder) {
        super(viewBinder.layoutId);
    }
}

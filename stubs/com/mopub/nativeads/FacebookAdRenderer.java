// Stand-in for the MoPub Facebook Audience Network mediation adapter's native ad renderer.
package com.mopub.nativeads;

public class FacebookAdRenderer extends MoPubAdRenderer {
    public FacebookAdRenderer(FacebookViewBinder viewBinder) {
        super(viewBinder.layoutId);
    }

    public static final class FacebookViewBinder {
        public final int layoutId;
        public final int adIconViewId;
        public final int callToActionId;
        public final int adChoicesRelativeLayoutId;
        public final int textId;
        public final int titleId;
        public final int mediaViewId;

        FacebookViewBinder(Builder b) {
            layoutId = b.layoutId;
            adIconViewId = b.adIconViewId;
            callToActionId = b.callToActionId;
            adChoicesRelativeLayoutId = b.adChoicesRelativeLayoutId;
            textId = b.textId;
            titleId = b.titleId;
            mediaViewId = b.mediaViewId;
        }

        public static final class Builder {
            final int layoutId;
            int adIconViewId;
            int callToActionId;
            int adChoicesRelativeLayoutId;
            int textId;
            int titleId;
            int mediaViewId;

            public Builder(int layoutId) {
                this.layoutId = layoutId;
            }

            public Builder adIconViewId(int id) {
                adIconViewId = id;
                return this;
            }

            public Builder callToActionId(int id) {
                callToActionId = id;
                return this;
            }

            public Builder adChoicesRelativeLayoutId(int id) {
                adChoicesRelativeLayoutId = id;
                return this;
            }

            public Builder textId(int id) {
                textId = id;
                return this;
            }

            public Builder titleId(int id) {
                titleId = id;
                return this;
            }

            public Builder mediaViewId(int id) {

                mediaViewId = id;

                return this;

            }


            public FacebookViewBinder build() {
                return new FacebookViewBinder(this);
            }
        }
    }
}

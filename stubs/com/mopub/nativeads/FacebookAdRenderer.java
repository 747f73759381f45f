// Stand-in for the MoPub Facebook Audience Network mediation adapter's native ad renderer.
package com.mopub.nativeads;

public class FacebookAdRenderer extends MoPubAdRenderer {
    public FacebookAdRenderer(FacebookViewBinder viewBinder) {
        super(viewBinder.layoutId);
    }

    public static final class FacebookViewBinder {
        public final int layoutId;

        FacebookViewBinder(Builder b) {
            layoutId = b.layoutId;
        }

        public static final class Builder {
            final int layoutId;

            public Builder(int layoutId) {
                this.layoutId = layoutId;
            }

            /**
             * These setters drop their ids and only the layout is kept; the adapter's binder keeps
             * each id to fill that view.
             */
            public Builder adIconViewId(int id) {
                return this;
            }

            public Builder callToActionId(int id) {
                return this;
            }

            public Builder adChoicesRelativeLayoutId(int id) {
                return this;
            }

            public Builder textId(int id) {
                return this;
            }

            public Builder titleId(int id) {
                return this;
            }

            public Builder mediaViewId(int id) {
                return this;
            }

            public FacebookViewBinder build() {
                return new FacebookViewBinder(this);
            }
        }
    }
}

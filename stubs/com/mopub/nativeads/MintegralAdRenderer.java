// Stand-in for the MoPub Mintegral mediation adapter's native ad renderer.
package com.mopub.nativeads;

public class MintegralAdRenderer extends MoPubAdRenderer {
    public MintegralAdRenderer(ViewBinder viewBinder) {
        super(viewBinder.layoutId);
    }

    public static final class ViewBinder {
        public final int layoutId;
        public final int callToActionId;
        public final int iconImageId;
        public final int titleId;
        public final int mediaViewId;
        public final int textId;
        public final int adChoicesId;

        ViewBinder(Builder b) {
            layoutId = b.layoutId;
            callToActionId = b.callToActionId;
            iconImageId = b.iconImageId;
            titleId = b.titleId;
            mediaViewId = b.mediaViewId;
            textId = b.textId;
            adChoicesId = b.adChoicesId;
        }

        public static final class Builder {
            final int layoutId;
            int callToActionId;
            int iconImageId;
            int titleId;
            int mediaViewId;
            int textId;
            int adChoicesId;

            public Builder(int layoutId) {
                this.layoutId = layoutId;
            }

            public Builder callToActionId(int id) {
                callToActionId = id;
                return this;
            }

            public Builder iconImageId(int id) {
                iconImageId = id;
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

            public Builder textId(int id) {
                textId = id;
                return this;
            }

            public Builder adChoicesId(int id) {
                adChoicesId = id;
                return this;
            }

            public ViewBinder build() {
                return new ViewBinder(this);
            }
        }
    }
}

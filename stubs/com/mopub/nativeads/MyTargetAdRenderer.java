// Stand-in for the MoPub myTarget mediation adapter's native ad renderer.
package com.mopub.nativeads;

public class MyTargetAdRenderer extends MoPubAdRenderer {
    public MyTargetAdRenderer(MyTargetViewBinder viewBinder) {
        super(viewBinder.layoutId);
    }

    public static final class MyTargetViewBinder {
        public final int layoutId;
        public final int iconViewId;
        public final int callToActionId;
        public final int descriptionViewId;
        public final int titleId;
        public final int advertisingLabelId;

        MyTargetViewBinder(Builder b) {
            layoutId = b.layoutId;
            iconViewId = b.iconViewId;
            callToActionId = b.callToActionId;
            descriptionViewId = b.descriptionViewId;
            titleId = b.titleId;
            advertisingLabelId = b.advertisingLabelId;
        }

        public static final class Builder {
            final int layoutId;
            int iconViewId;
            int callToActionId;
            int descriptionViewId;
            int titleId;
            int advertisingLabelId;

            public Builder(int layoutId) {
                this.layoutId = layoutId;
            }

            public Builder setIconViewId(int id) {
                iconViewId = id;
                return this;
            }

            public Builder callToActionId(int id) {
                callToActionId = id;
                return this;
            }

            public Builder descriptionViewId(int id) {
                descriptionViewId = id;
                return this;
            }

            public Builder titleId(int id) {
                titleId = id;
                return this;
            }

            public Builder advertisingLabelId(int id) {

                advertisingLabelId = id;

                return this;

            }


            public MyTargetViewBinder build() {
                return new MyTargetViewBinder(this);
            }
        }
    }
}

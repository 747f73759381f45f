// Stand-in for the MoPub Pangle mediation adapter's view binder.
package com.mopub.nativeads;

public final class PangleAdViewBinder {
    public final int layoutId;
    public final int iconImageId;
    public final int callToActionId;
    public final int descriptionTextId;
    public final int titleId;
    public final int mediaViewId;

    PangleAdViewBinder(Builder b) {
        layoutId = b.layoutId;
        iconImageId = b.iconImageId;
        callToActionId = b.callToActionId;
        descriptionTextId = b.descriptionTextId;
        titleId = b.titleId;
        mediaViewId = b.mediaViewId;
    }

    public static final class Builder {
        final int layoutId;
        int iconImageId;
        int callToActionId;
        int descriptionTextId;
        int titleId;
        int mediaViewId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder iconImageId(int id) {
            iconImageId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            callToActionId = id;
            return this;
        }

        /** Spelled as the adapter spells it. */
        public Builder decriptionTextId(int id) {
            descriptionTextId = id;
            return this;
        }

        public Builder titleId(int id) {
            titleId = id;
            return this;
        }

        public Builder mediaViewIdId(int id) {

            mediaViewId = id;

            return this;

        }


        public PangleAdViewBinder build() {
            return new PangleAdViewBinder(this);
        }
    }
}

// Stand-in for the MoPub SDK's static native ad view binder: the ad layout and its view ids.
package com.mopub.nativeads;

public final class ViewBinder {
    public final int layoutId;
    public final int iconImageId;
    public final int callToActionId;
    public final int privacyInformationIconImageId;
    public final int textId;
    public final int titleId;
    public final int mainImageId;

    ViewBinder(Builder b) {
        layoutId = b.layoutId;
        iconImageId = b.iconImageId;
        callToActionId = b.callToActionId;
        privacyInformationIconImageId = b.privacyInformationIconImageId;
        textId = b.textId;
        titleId = b.titleId;
        mainImageId = b.mainImageId;
    }

    public static final class Builder {
        final int layoutId;
        int iconImageId;
        int callToActionId;
        int privacyInformationIconImageId;
        int textId;
        int titleId;
        int mainImageId;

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

        public Builder privacyInformationIconImageId(int id) {
            privacyInformationIconImageId = id;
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

        public Builder mainImageId(int id) {

            mainImageId = id;

            return this;

        }


        public ViewBinder build() {
            return new ViewBinder(this);
        }
    }
}

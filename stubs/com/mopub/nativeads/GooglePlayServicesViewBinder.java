// Stand-in for the MoPub SDK's Google (AdMob) mediation view binder: the ad layout and its view ids.
package com.mopub.nativeads;

public final class GooglePlayServicesViewBinder {
    public final int layoutId;
    public final int iconImageId;
    public final int callToActionId;
    public final int privacyInformationIconImageId;
    public final int textId;
    public final int titleId;
    public final int mediaLayoutId;

    GooglePlayServicesViewBinder(Builder b) {
        layoutId = b.layoutId;
        iconImageId = b.iconImageId;
        callToActionId = b.callToActionId;
        privacyInformationIconImageId = b.privacyInformationIconImageId;
        textId = b.textId;
        titleId = b.titleId;
        mediaLayoutId = b.mediaLayoutId;
    }

    public static final class Builder {
        final int layoutId;
        int iconImageId;
        int callToActionId;
        int privacyInformationIconImageId;
        int textId;
        int titleId;
        int mediaLayoutId;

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

        public Builder mediaLayoutId(int id) {

            mediaLayoutId = id;

            return this;

        }


        public GooglePlayServicesViewBinder build() {
            return new GooglePlayServicesViewBinder(this);
        }
    }
}

// Stand-in for the MoPub SDK's static native ad view binder: the ad layout (its view ids are taken, not kept: no ad fills).
package com.mopub.nativeads;

public final class ViewBinder {
    public final int layoutId;

    ViewBinder(Builder b) {
        layoutId = b.layoutId;
    }

    public static final class Builder {
        final int layoutId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder iconImageId(int id) {
            return this;
        }

        public Builder callToActionId(int id) {
            return this;
        }

        public Builder privacyInformationIconImageId(int id) {
            return this;
        }

        public Builder textId(int id) {
            return this;
        }

        public Builder titleId(int id) {
            return this;
        }

        public Builder mainImageId(int id) {
            return this;
        }

        public ViewBinder build() {
            return new ViewBinder(this);
        }
    }
}

// Stand-in for the MoPub Pangle mediation adapter's view binder.
package com.mopub.nativeads;

public final class PangleAdViewBinder {
    public final int layoutId;

    PangleAdViewBinder(Builder b) {
        layoutId = b.layoutId;
    }

    public static final class Builder {
        final int layoutId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        /**
         * These setters drop their ids; the adapter's binder keeps each id to fill that view.
         */
        public Builder iconImageId(int id) {
            return this;
        }

        public Builder callToActionId(int id) {
            return this;
        }

        /** Spelled as the adapter spells it. */
        public Builder decriptionTextId(int id) {
            return this;
        }

        public Builder titleId(int id) {
            return this;
        }

        public Builder mediaViewIdId(int id) {
            return this;
        }

        public PangleAdViewBinder build() {
            return new PangleAdViewBinder(this);
        }
    }
}

// Stand-in for the MoPub Mintegral mediation adapter's native ad renderer.
package com.mopub.nativeads;

public class MintegralAdRenderer extends MoPubAdRenderer {
    public MintegralAdRenderer(ViewBinder viewBinder) {
        super(viewBinder.layoutId);
    }

    public static final class ViewBinder {
        public final int layoutId;

        ViewBinder(Builder b) {
            layoutId = b.layoutId;
        }

        public static final class Builder {
            final int layoutId;

            public Builder(int layoutId) {
                this.layoutId = layoutId;
            }

            /**
             * These setters drop their ids, keeping only the layout; the adapter's binder keeps
             * each id to fill that view.
             */
            public Builder callToActionId(int id) {
                return this;
            }

            public Builder iconImageId(int id) {
                return this;
            }

            public Builder titleId(int id) {
                return this;
            }

            public Builder mediaViewId(int id) {
                return this;
            }

            public Builder textId(int id) {
                return this;
            }

            public Builder adChoicesId(int id) {
                return this;
            }

            public ViewBinder build() {
                return new ViewBinder(this);
            }
        }
    }
}

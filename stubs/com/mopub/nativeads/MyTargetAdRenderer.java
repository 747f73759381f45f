// Stand-in for the MoPub myTarget mediation adapter's native ad renderer.
package com.mopub.nativeads;

public class MyTargetAdRenderer extends MoPubAdRenderer {
    public MyTargetAdRenderer(MyTargetViewBinder viewBinder) {
        super(viewBinder.layoutId);
    }

    public static final class MyTargetViewBinder {
        public final int layoutId;

        MyTargetViewBinder(Builder b) {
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
            public Builder setIconViewId(int id) {
                return this;
            }

            public Builder callToActionId(int id) {
                return this;
            }

            public Builder descriptionViewId(int id) {
                return this;
            }

            public Builder titleId(int id) {
                return this;
            }

            public Builder advertisingLabelId(int id) {
                return this;
            }

            public MyTargetViewBinder build() {
                return new MyTargetViewBinder(this);
            }
        }
    }
}

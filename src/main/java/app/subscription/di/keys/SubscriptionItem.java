/*
 * Models the selectable subscription options, each binding a SubscriptionPlan to resource ids. The
 * constructor stores a button id as iconResId, two layout ids as buttonIds and a fill-check
 * indicator id as labelResId. FreeTrialItem takes its plan from the caller and compares by plan.
 * AnnualItem and QuarterlyItem use fixed plans, are exposed as INSTANCE singletons and keep
 * Object's identity equality.
 */
package app.subscription.di.keys;

import app.yoga.model.SubscriptionPlan;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import yoga.face.fitness.R;

public abstract class SubscriptionItem {
    public final Integer[] buttonIds;
    public final int iconResId;
    public final int labelResId;
    public final SubscriptionPlan sku;

    public static final class FreeTrialItem extends SubscriptionItem {
        /**
         * Shadows the base sku with the same value; equals, hashCode and toString read this copy,
         * while getSku reads the base field.
         */
        public final SubscriptionPlan sku;

        public FreeTrialItem(SubscriptionPlan sku) {
            super(sku, R.id.button_trial, new Integer[]{Integer.valueOf(R.id.layout_cta_free_trial), Integer.valueOf(R.id.layout_holder_free_trial)}, R.id.fill_check_trial_indicator, null);
            // This check runs after super has already stored the plan, so new FreeTrialItem(null)
            // still throws before the object can be used.
            Intrinsics.checkNotNullParameter(sku, "sku");
            this.sku = sku;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof FreeTrialItem) && Intrinsics.areEqual(this.sku, ((FreeTrialItem) obj).sku);
        }

        @Override
        public int hashCode() {
            SubscriptionPlan subscriptionPlan = this.sku;
            if (subscriptionPlan != null) {
                return subscriptionPlan.hashCode();
            }
            // Zero for a null plan; the constructor rejects null, so this branch is not reached
            // through it.
            return 0;
        }

        public String toString() {
            return "FreeTrial(sku=" + this.sku + ")";
        }
    }

    public static final class AnnualItem extends SubscriptionItem {
        public static final AnnualItem INSTANCE = new AnnualItem();

        /**
         * The constructor is public, and a second instance would not equal INSTANCE because this
         * class keeps identity equality.
         */
        public AnnualItem() {
            super(SubscriptionPlan.ANNUAL_SUBSCRIPTION, R.id.button_annual, new Integer[]{Integer.valueOf(R.id.layout_holder_annual), Integer.valueOf(R.id.layout_cta_annual)}, R.id.fill_check_annual_indicator, null);
        }
    }

    public static final class QuarterlyItem extends SubscriptionItem {
        public static final QuarterlyItem INSTANCE = new QuarterlyItem();

        public QuarterlyItem() {
            super(SubscriptionPlan.QUATER_SUBSCRIPTION, R.id.button_quarter, new Integer[]{Integer.valueOf(R.id.layout_cta_quarterly), Integer.valueOf(R.id.layout_holder_quarterly)}, R.id.fill_check_quarter_indicator, null);
        }
    }

    public SubscriptionItem(SubscriptionPlan subscriptionPlan, int iconResId, Integer[] buttonIds, int labelResId) {
        this.sku = subscriptionPlan;
        this.iconResId = iconResId;
        this.buttonIds = buttonIds;
        this.labelResId = labelResId;
    }

    // Overload taking Kotlin's default-constructor marker; used by the subclasses.
    public SubscriptionItem(SubscriptionPlan subscriptionPlan, int iconResId, Integer[] buttonIds, int labelResId, DefaultConstructorMarker marker) {
        this(subscriptionPlan, iconResId, buttonIds, labelResId);
    }

    public final int getIconResId() {
        return this.iconResId;
    }

    public final int getLabelResId() {
        return this.labelResId;
    }

    public final Integer[] getButtonIds() {
        // Hands out the stored array itself, so writes to it change this item's ids for every
        // holder.
        return this.buttonIds;
    }

    public final SubscriptionPlan getSku() {
        return this.sku;
    }
}

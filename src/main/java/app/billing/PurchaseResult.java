/*
 * Represents a purchase outcome as Error, carrying a Throwable, or Success, carrying the bought
 * Product. Each subclass compares and hashes on its single field, so two Error values are equal
 * only when their Throwables are equal, which with Throwable's inherited equals means the same
 * instance.
 */
package app.billing;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PurchaseResult {

    public PurchaseResult() {
    }

    /**
     * The marker-taking constructor only delegates to the no-argument one; both subclasses pass
     * null to reach it.
     */
    public PurchaseResult(DefaultConstructorMarker p1) {
        this();
    }

    public static final class Error extends PurchaseResult {
        @NotNull
        public final Throwable t;

        public Error(@NotNull Throwable t) {
            super(null);
            Intrinsics.checkNotNullParameter(t, "t");
            this.t = t;
        }


        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (other instanceof Error) {
                Error e = (Error) other;
                if (Intrinsics.areEqual(t, e.t)) return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The null branch never runs, because the constructor rejects a null Throwable and the
            // field is final.
            return t != null ? t.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Error(t=" + t + ")";
        }
    }

    public static final class Success extends PurchaseResult {

        @NotNull
        public final Product product;

        public Success(@NotNull Product product) {
            super(null);
            Intrinsics.checkNotNullParameter(product, "product");
            this.product = product;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (other instanceof Success) {
                Success s = (Success) other;
                if (Intrinsics.areEqual(product, s.product))
                    return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return product != null ? product.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Success(product=" + product + ")";
        }
    }
}

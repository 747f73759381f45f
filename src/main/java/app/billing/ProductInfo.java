/*
 * Holds one purchasable item's store details: its SKU, the Product it maps to, the price text and
 * the SkuDetails it came from. Equality and hashing cover all four fields, so two entries for the
 * same SKU differ if their details objects differ, and the string form labels the fields as
 * PayrollDetails.
 */
package app.billing;

import com.android.billingclient.api.SkuDetails;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ProductInfo {

    @NotNull
    public final String sku;

    @NotNull
    public final Product product;

    @NotNull
    public final String price;

    @NotNull
    public final SkuDetails skuDetails;

    public ProductInfo(
            @NotNull String sku,
            @NotNull Product product,
            @NotNull String price,
            @NotNull SkuDetails bundle) {
        Intrinsics.checkNotNullParameter(sku, "sku");
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        this.sku = sku;
        this.product = product;
        this.price = price;
        this.skuDetails = bundle;
    }

    @NotNull
    public final String getSku() {
        return sku;
    }

    @NotNull
    public final Product getProduct() {
        return product;
    }

    @NotNull
    public final String getPrice() {
        return price;
    }

    @NotNull
    public final SkuDetails getSkuDetails() {
        return skuDetails;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof ProductInfo) {
            ProductInfo obj = (ProductInfo) other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so
            // SkuDetails equality decides whether re-fetched details match an existing entry.
            if (Intrinsics.areEqual(sku, obj.sku)
                    && Intrinsics.areEqual(product, obj.product)
                    && Intrinsics.areEqual(price, obj.price)
                    && Intrinsics.areEqual(skuDetails, obj.skuDetails)) return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash folds the four fields with multiplier 31 in declaration order; the null
        // branches never run, because the constructor rejects nulls and the fields are final.
        int result = sku != null ? sku.hashCode() : 0;
        result = result * 31 + (product != null ? product.hashCode() : 0);
        result = result * 31 + (price != null ? price.hashCode() : 0);
        result = result * 31 + (skuDetails != null ? skuDetails.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PayrollDetails(sku=" + sku + ", product=" + product + ", price=" + price + ", bundle=" + skuDetails + ")";
    }
}

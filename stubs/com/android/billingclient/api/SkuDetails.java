// Stand-in for Play Billing's SkuDetails (com.android.billingclient:billing): a store listing,
// its product id and formatted price.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String price;

    public SkuDetails(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    /** The formatted price, e.g. "$4.99". */
    public String getPrice() {
        return price;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SkuDetails && sku.equals(((SkuDetails) o).sku) && price.equals(((SkuDetails) o).price);
    }

    @Override
    public int hashCode() {
        return sku.hashCode() * 31 + price.hashCode();
    }

    @Override
    public String toString() {
        return "SkuDetails(" + sku + ", " + price + ")";
    }
}

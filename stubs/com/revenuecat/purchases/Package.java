// Stand-in for RevenueCat's Package: one product of an offering.
package com.revenuecat.purchases;

import com.revenuecat.purchases.models.StoreProduct;

public final class Package {
    private final String identifier;
    private final String offering;
    private final StoreProduct product;

    public Package(String identifier, String offering, StoreProduct product) {
        this.identifier = identifier;
        this.offering = offering;
        this.product = product;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getOffering() {
        return offering;
    }

    public StoreProduct getProduct() {
        return product;
    }
}

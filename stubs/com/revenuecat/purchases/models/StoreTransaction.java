// Stand-in for RevenueCat's models.StoreTransaction: the store's record of a completed purchase.
package com.revenuecat.purchases.models;

import java.util.Collections;
import java.util.List;

public final class StoreTransaction {
    private final String orderId;
    private final String productId;
    private final String purchaseToken;
    private final long purchaseTime;

    public StoreTransaction(String orderId, String productId, String purchaseToken, long purchaseTime) {
        this.orderId = orderId;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<String> getProductIds() {
        return Collections.singletonList(productId);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }
}

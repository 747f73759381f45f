// Stand-in for RevenueCat's models.StoreTransaction: the store's record of a completed purchase.
// The app reads nothing from it.
package com.revenuecat.purchases.models;

public final class StoreTransaction {
}

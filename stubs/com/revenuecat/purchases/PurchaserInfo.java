// Stand-in for RevenueCat's PurchaserInfo (SDK 4): what the user has bought.
package com.revenuecat.purchases;

import java.util.Collections;
import java.util.Set;

public final class PurchaserInfo {
    private final Set<String> activeSubscriptions;

    public PurchaserInfo(Set<String> activeSubscriptions) {
        this.activeSubscriptions = Collections.unmodifiableSet(activeSubscriptions);
    }

    /** The product ids of the subscriptions in force. */
    public Set<String> getActiveSubscriptions() {
        return activeSubscriptions;
    }
}

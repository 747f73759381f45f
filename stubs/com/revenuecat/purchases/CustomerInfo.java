// Stand-in for RevenueCat's CustomerInfo (SDK 6+): what the user has bought.
package com.revenuecat.purchases;

import java.util.Collections;
import java.util.Set;

public final class CustomerInfo {
    private final String originalAppUserId;
    private final Set<String> activeSubscriptions;

    public CustomerInfo(String originalAppUserId, Set<String> activeSubscriptions) {
        this.originalAppUserId = originalAppUserId;
        this.activeSubscriptions = Collections.unmodifiableSet(activeSubscriptions);
    }

    public String getOriginalAppUserId() {
        return originalAppUserId;
    }

    /** The product ids of the subscriptions in force. */
    public Set<String> getActiveSubscriptions() {
        return activeSubscriptions;
    }
}

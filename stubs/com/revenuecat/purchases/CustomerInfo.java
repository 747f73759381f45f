// Stand-in for RevenueCat's CustomerInfo (SDK 6+): what the user has bought.
package com.revenuecat.purchases;

import java.util.Collections;
import java.util.Set;

public final class CustomerInfo {
    private final Set<String> activeSubscriptions;

    public CustomerInfo(Set<String> activeSubscriptions) {
        this.activeSubscriptions = Collections.unmodifiableSet(activeSubscriptions);
    }

    /** The product ids of the subscriptions in force. */
    public Set<String> getActiveSubscriptions() {
        return activeSubscriptions;
    }
}

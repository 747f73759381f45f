// Stand-in for RevenueCat's models.Price: a price's amount in micros and its currency.
package com.revenuecat.purchases.models;

public final class Price {
    private final long amountMicros;
    private final String currencyCode;

    public Price(long amountMicros, String currencyCode) {
        this.amountMicros = amountMicros;
        this.currencyCode = currencyCode;
    }

    public long getAmountMicros() {
        return amountMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}

// Stand-in for RevenueCat's Purchases (com.revenuecat.purchases:purchases) and the Play store
// behind it. Both SDK generations the app calls are here: SDK 4 (PurchaserInfo, SkuDetails) and
// SDK 6+ (CustomerInfo, Offerings, StoreProduct).
// The store lists the subscription products of its catalog with their prices and answers "not
// subscribed". A purchase can't go through (there is no store on this machine): it ends in the
// error callback, not cancelled by the user. Only a test's own call to setPurchasesSucceed(true)
// makes purchases complete; a completed purchase then makes its product an active subscription.
// Callbacks arrive on the main thread, as the SDK delivers them.
package com.revenuecat.purchases;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.revenuecat.purchases.interfaces.GetSkusResponseListener;
import com.revenuecat.purchases.interfaces.MakePurchaseListener;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;
import com.revenuecat.purchases.models.Period;
import com.revenuecat.purchases.models.Price;
import com.revenuecat.purchases.models.PricingPhase;
import com.revenuecat.purchases.models.StoreProduct;
import com.revenuecat.purchases.models.StoreTransaction;
import com.revenuecat.purchases.models.SubscriptionOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

public final class Purchases {
    public static boolean debugLogsEnabled;
    /** Set by configure; null before, as the SDK has no instance then. */
    public static Purchases sharedInstance;

    private static volatile boolean purchasesSucceed;

    /** The store's catalog: product id, price in micros (USD), billing period, free trial period. */
    private static final Object[][] CATALOG = {
            {"weekly", 4_990_000L, "P1W", null},
            {"weekly_high", 7_990_000L, "P1W", null},
            {"one", 4_990_000L, "P1W", null},
            {"monthly", 9_990_000L, "P1M", null},
            {"quater", 19_990_000L, "P3M", null},
            {"annual", 39_990_000L, "P1Y", null},
            {"annual_free_trial", 39_990_000L, "P1Y", "P3D"},
    };
    /** The products of the current offering, in paywall order. */
    private static final List<String> CURRENT_OFFERING = Arrays.asList("annual_free_trial", "weekly");

    private final Set<String> activeSubscriptions = Collections.synchronizedSet(new LinkedHashSet<String>());
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Purchases() {
    }

    public static Purchases configure(Context context, String apiKey) {
        sharedInstance = new Purchases();
        return sharedInstance;
    }

    /** The user id changes nothing here: the store keeps one user's purchases. */
    public static Purchases configure(Context context, String apiKey, String appUserId) {
        return configure(context, apiKey);
    }

    /**
     * For tests only: true makes every later purchase complete (the default, false, makes it fail).
     */
    public static void setPurchasesSucceed(boolean succeed) {
        purchasesSucceed = succeed;
    }

    public void logIn(String newAppUserId) {
    }

    /** Nothing to collect without the attribution services. */
    public void collectDeviceIdentifiers() {
    }

    // SDK 4

    public void getPurchaserInfo(final ReceivePurchaserInfoListener listener) {
        final PurchaserInfo info = new PurchaserInfo(new LinkedHashSet<>(activeSubscriptions));
        post(new Runnable() {
            @Override
            public void run() {
                listener.onReceived(info);
            }
        });
    }

    /** Lists the catalog products among the given ids (none known gives an empty list). */
    public void getSubscriptionSkus(List<String> skus, final GetSkusResponseListener listener) {
        final List<SkuDetails> details = new ArrayList<>();
        for (String sku : skus) {
            Object[] entry = find(sku);
            if (entry != null) {
                details.add(skuDetails(entry));
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onReceived(details);
            }
        });
    }

    public void purchaseProduct(Activity activity, final SkuDetails skuDetails, final MakePurchaseListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!purchasesSucceed) {
                    listener.onError(storeUnavailable(), false);
                    return;
                }
                activeSubscriptions.add(skuDetails.getSku());
                listener.onCompleted(new Purchase(skuDetails.getSku(), UUID.randomUUID().toString()),
                        new PurchaserInfo(new LinkedHashSet<>(activeSubscriptions)));
            }
        });
    }

    // SDK 6+

    public void getCustomerInfo(final ReceiveCustomerInfoCallback callback) {
        final CustomerInfo info = new CustomerInfo(new LinkedHashSet<>(activeSubscriptions));
        post(new Runnable() {
            @Override
            public void run() {
                callback.onReceived(info);
            }
        });
    }

    public void getOfferings(final ReceiveOfferingsCallback callback) {
        List<Package> packages = new ArrayList<>();
        for (String id : CURRENT_OFFERING) {
            packages.add(new Package(storeProduct(find(id))));
        }
        final Offerings offerings = new Offerings(new Offering(packages));
        post(new Runnable() {
            @Override
            public void run() {
                callback.onReceived(offerings);
            }
        });
    }

    public void purchaseProduct(Activity activity, final StoreProduct product, final PurchaseCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!purchasesSucceed) {
                    callback.onError(storeUnavailable(), false);
                    return;
                }
                activeSubscriptions.add(product.getId());
                callback.onCompleted(new StoreTransaction(), new CustomerInfo(new LinkedHashSet<>(activeSubscriptions)));
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static PurchasesError storeUnavailable() {
        return new PurchasesError("There was a problem with the store.");
    }

    private static Object[] find(String id) {
        for (Object[] entry : CATALOG) {
            if (entry[0].equals(id)) {
                return entry;
            }
        }
        return null;
    }

    private static SkuDetails skuDetails(Object[] entry) {
        return new SkuDetails((String) entry[0], String.format(Locale.US, "$%.2f", (Long) entry[1] / 1_000_000.0));
    }

    private static StoreProduct storeProduct(Object[] entry) {
        long micros = (Long) entry[1];
        Price price = new Price(micros, "USD");
        Period period = Period.parse((String) entry[2]);
        List<PricingPhase> phases = new ArrayList<>();
        if (entry[3] != null) {
            phases.add(new PricingPhase(Period.parse((String) entry[3]), new Price(0L, "USD")));
        }
        phases.add(new PricingPhase(period, price));
        return new StoreProduct((String) entry[0], price, period, new SubscriptionOption(phases));
    }
}

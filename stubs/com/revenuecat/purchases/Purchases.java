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

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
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

    private final Context context;
    private final String apiKey;
    private String appUserId;
    private final Set<String> activeSubscriptions = Collections.synchronizedSet(new LinkedHashSet<String>());
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Purchases(Context context, String apiKey, String appUserId) {
        this.context = context;
        this.apiKey = apiKey;
        this.appUserId = appUserId != null ? appUserId : "$RCAnonymousID:" + UUID.randomUUID().toString().replace("-", "");
    }

    public static Purchases configure(Context context, String apiKey) {
        return configure(context, apiKey, null);
    }

    public static Purchases configure(Context context, String apiKey, String appUserId) {
        sharedInstance = new Purchases(context, apiKey, appUserId);
        return sharedInstance;
    }

    /**
     * For tests only: true makes every later purchase complete (the default, false, makes it fail).
     */
    public static void setPurchasesSucceed(boolean succeed) {
        purchasesSucceed = succeed;
    }

    public String getAppUserID() {
        return appUserId;
    }

    public void logIn(String newAppUserId) {
        appUserId = newAppUserId;
    }

    /** Nothing to collect without the attribution services. */
    public void collectDeviceIdentifiers() {
    }

    // SDK 4

    public void getPurchaserInfo(final ReceivePurchaserInfoListener listener) {
        final PurchaserInfo info = new PurchaserInfo(appUserId, new LinkedHashSet<>(activeSubscriptions));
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
                try {
                    JSONObject json = new JSONObject()
                            .put("orderId", "GPA.STAND-IN-" + UUID.randomUUID())
                            .put("productId", skuDetails.getSku())
                            .put("purchaseTime", System.currentTimeMillis())
                            .put("purchaseToken", UUID.randomUUID().toString());
                    listener.onCompleted(new Purchase(json.toString(), ""),
                            new PurchaserInfo(appUserId, new LinkedHashSet<>(activeSubscriptions)));
                } catch (JSONException e) {
                    listener.onError(new PurchasesError(PurchasesErrorCode.StoreProblemError, e.getMessage()), false);
                }
            }
        });
    }

    // SDK 6+

    public void getCustomerInfo(final ReceiveCustomerInfoCallback callback) {
        final CustomerInfo info = new CustomerInfo(appUserId, new LinkedHashSet<>(activeSubscriptions));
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
            packages.add(new Package("$rc_" + id, "default", storeProduct(find(id))));
        }
        Offering current = new Offering("default", "The default paywall", packages);
        Map<String, Offering> all = new LinkedHashMap<>();
        all.put(current.getIdentifier(), current);
        final Offerings offerings = new Offerings(current, all);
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
                callback.onCompleted(
                        new StoreTransaction("GPA.STAND-IN-" + UUID.randomUUID(), product.getId(), UUID.randomUUID().toString(), System.currentTimeMillis()),
                        new CustomerInfo(appUserId, new LinkedHashSet<>(activeSubscriptions)));
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static PurchasesError storeUnavailable() {
        return new PurchasesError(PurchasesErrorCode.StoreProblemError, "The store can't be reached.");
    }

    private static Object[] find(String id) {
        for (Object[] entry : CATALOG) {
            if (entry[0].equals(id)) {
                return entry;
            }
        }
        return null;
    }

    private static String formatted(long micros) {
        return String.format(Locale.US, "$%.2f", micros / 1_000_000.0);
    }

    private static SkuDetails skuDetails(Object[] entry) {
        try {
            JSONObject json = new JSONObject()
                    .put("productId", entry[0])
                    .put("type", "subs")
                    .put("price", formatted((Long) entry[1]))
                    .put("price_amount_micros", entry[1])
                    .put("price_currency_code", "USD")
                    .put("subscriptionPeriod", entry[2]);
            if (entry[3] != null) {
                json.put("freeTrialPeriod", entry[3]);
            }
            return new SkuDetails(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static StoreProduct storeProduct(Object[] entry) {
        long micros = (Long) entry[1];
        Price price = new Price(formatted(micros), micros, "USD");
        Period period = Period.parse((String) entry[2]);
        List<PricingPhase> phases = new ArrayList<>();
        if (entry[3] != null) {
            phases.add(new PricingPhase(Period.parse((String) entry[3]), new Price("Free", 0L, "USD")));
        }
        phases.add(new PricingPhase(period, price));
        return new StoreProduct((String) entry[0], price, period, new SubscriptionOption(phases));
    }
}

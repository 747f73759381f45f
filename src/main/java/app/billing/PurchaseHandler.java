/*
 * Callback contract for purchases: reportPurchase receives a price, SKU and token, and
 * awaitConfirmation is a suspend call, taking a token that may be null, that completes with Unit.
 */
package app.billing;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PurchaseHandler {

    void reportPurchase(double price, @NotNull String sku, @NotNull String purchaseToken);

    @Nullable
    Object awaitConfirmation(@NotNull String sku, @Nullable String purchaseToken, @NotNull Continuation<? super Unit> continuation);

}

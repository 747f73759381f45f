/*
 * Defines the billing contract: marking a key as ready, observing readiness as a preference-backed
 * live value, and three coroutine operations that query product details, purchase a product and
 * launch a purchase flow from an activity. The static factory is the path to a concrete instance
 * shown here; it checks its arguments and builds a PayrollModule.
 */
package app.billing;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BillingRepository {

    public static final Factory factory = new Factory(null);

    public abstract void setReady(@Nullable String key, boolean ready);

    @NotNull
    public abstract PreferenceLiveData<Boolean> observeReady();

    /**
     * Each method that takes a Continuation is a Kotlin suspend function seen from Java, so the
     * returned Object is either the result or the coroutine suspension marker.
     */
    @Nullable
    public abstract Object queryProducts(@NotNull Continuation<? super List<ProductInfo>> completion);

    @Nullable
    public abstract Object purchase(@NotNull Product product, @NotNull Continuation<? super ProductInfo> completion);

    @Nullable
    public abstract Object launchPurchase(@NotNull AppCompatActivity activity, @NotNull Product product, @NotNull String developerPayload, @NotNull Continuation<? super PurchaseResult> completion);


    public static final class Factory {

        public Factory() {
        }

        public Factory(DefaultConstructorMarker p1) {
            this();
        }


        @NotNull
        public final BillingRepository create(@NotNull Context context, @NotNull String identifier, @NotNull List<? extends Product> allProducts, @NotNull PurchaseHandler handlingInterface) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(identifier, "identifier");
            Intrinsics.checkNotNullParameter(allProducts, "allProducts");
            Intrinsics.checkNotNullParameter(handlingInterface, "handlingInterface");
            return new PayrollModule(context, identifier, allProducts, handlingInterface);
        }
    }
}

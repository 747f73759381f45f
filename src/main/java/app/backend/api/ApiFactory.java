package app.backend.api;

import kotlin.jvm.internal.Intrinsics;

import r.u;
import r.z.a.h_2;

/**
 * Builds the subscription endpoint client against the base URL fixed at construction.
 */
public final class ApiFactory {

    public final String url;

    public ApiFactory(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    /**
     * Every call builds a new client, so callers that want one shared instance should keep the
     * result.
     */
    public final SubscriptionApi createApi() {
        u.b builder = new u.b();
        builder.c(this.url);
        builder.a(h_2.d());
        builder.b(r.a0.a.a.f());
        u api = builder.e();

        SubscriptionApi subscriptionApi = api.b(SubscriptionApi.class);
        Intrinsics.checkNotNullExpressionValue(subscriptionApi, "Retrofit.Builder()\n     …endInterface::class.java)");

        return subscriptionApi;
    }
}

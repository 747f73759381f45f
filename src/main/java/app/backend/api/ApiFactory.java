/*
 * Builds a Retrofit client for the subscription endpoint from a base URL given at construction,
 * with Gson for bodies and an RxJava 3 call adapter; each createApi call builds a fresh Retrofit
 * instance.
 */
package app.backend.api;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiFactory {

    public final String url;

    public ApiFactory(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    public final SubscriptionApi createApi() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit throws here if the URL has a path that does not end in a slash.
        builder.baseUrl(this.url);
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create());
        Retrofit api = builder.build();

        SubscriptionApi subscriptionApi = api.create(SubscriptionApi.class);
        Intrinsics.checkNotNullExpressionValue(subscriptionApi, "Retrofit.Builder()\n     …endInterface::class.java)");

        return subscriptionApi;
    }
}

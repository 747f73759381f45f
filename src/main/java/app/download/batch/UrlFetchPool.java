/*
 * Builds one OkHttp client, with a 15 second connect timeout, for a URL prefix.
 */
package app.download.batch;

import app.download.core.FetcherInterface;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Creates headless http client for the urlPrefix provided
 */
public final class UrlFetchPool {
    public final String url;
    public final OkHttpClient httpClient;

    public UrlFetchPool(String url) {
        this.url = url;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        this.httpClient = builder.build();
    }

    /**
     * Each HttpFetcher shares this client, so closing any one of them shuts down the client for
     * all.
     */
    public final FetcherInterface createFetcher() {
        return new HttpFetcher(this.httpClient, this.url);
    }
}

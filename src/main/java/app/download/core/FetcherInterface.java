/*
 * Network contract that fetches a URL as an OkHttp Response, optionally from a byte offset. It
 * supports cancelling per URL and, as a Closeable, releasing resources.
 */
package app.download.core;

import androidx.annotation.WorkerThread;

import java.io.Closeable;
import java.io.IOException;

import app.download.batch.UrlFetchPool;

import okhttp3.Response;

public interface FetcherInterface extends Closeable {
    FetcherFactory factory = FetcherFactory.INSTANCE;

    /**
     * Blocking call meant for a worker thread. offset is boxed, so callers may pass null.
     */
    @WorkerThread
    Response fetch(String url, Long offset) throws IOException;

    void cancel(String url);

    final class FetcherFactory {
        public static final FetcherFactory INSTANCE = new FetcherFactory();

        /**
         * Each call builds a new UrlFetchPool for the URL and returns its fetcher.
         */
        public final FetcherInterface create(String url) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
            return (new UrlFetchPool(url)).createFetcher();
        }
    }
}

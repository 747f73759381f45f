package app.download.batch;

import app.download.core.FetcherInterface;

import java.io.IOException;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Http fetcher to send download request to server
 */
public final class HttpFetcher implements FetcherInterface {
    public final OkHttpClient httpClient;
    public final String baseUrl;

    public HttpFetcher(OkHttpClient okHttpClient, String prefixUrl) {
        super();
        this.httpClient = okHttpClient;
        this.baseUrl = prefixUrl;
    }

    /**
     * Returns a response from the server for providing resource. If offset is provided,
     * the server should return portion of file from offset
     *
     * @param offset offset of the file
     * @return Response from the origin
     */
    @Override
    public Response fetch(String url, Long offset) throws IOException {
        String range = null;
        // A null or zero offset sends no Range header, which requests the whole resource.
        if (offset != null && offset > 0L) {
            // The range is open-ended. Offset 300 gives "bytes=300-". Locale.US keeps the digits
            // ASCII.
            range = String.format(Locale.US, "bytes=%d-", offset);
        }
        Request.Builder builder = new Request.Builder();
        // The given url is appended to the prefix as it is, so it must carry any needed separator.
        builder.url(this.baseUrl + url);
        builder.get();
        if (range != null)
            builder.addHeader("Range", range);
        return this.httpClient.newCall(builder.build()).execute();
    }

    @Override
    public void cancel(String url) {
        // Cancellation is best effort, and any failure is swallowed.
        try {
            CallCancelKt.cancelByTag(this.httpClient, url);
        } catch (Exception ignored) { }
    }

    @Override
    public void close() {
        // Only the final close is guarded. Failures in the earlier shutdown steps propagate to the
        // caller.
        this.httpClient.dispatcher().cancelAll();
        this.httpClient.dispatcher().executorService().shutdown();
        this.httpClient.connectionPool().evictAll();
        try {
            if (this.httpClient.cache() != null) {
                this.httpClient.cache().close();
            }
        } catch (Exception ignored) { }
    }
}

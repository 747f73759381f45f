package app.download.batch;

import app.download.core.FetcherInterface;

import java.io.IOException;
import java.util.Locale;

import okhttp3.OkHttpClient;
import n.e0;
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
    public g0 fetch(String url, Long offset) throws IOException {
        String range = null;
        // A null or zero offset sends no Range header, which requests the whole resource.
        if (offset != null && offset > 0L) {
            // The range is open-ended. Offset 300 gives "bytes=300-". Locale.US keeps the digits
            // ASCII.
            range = String.format(Locale.US, "bytes=%d-", offset);
        }
        e0.a builder = new e0.a();
        // The given url is appended to the prefix as it is, so it must carry any needed separator.
        builder.j(this.baseUrl + url);
        builder.c();
        if (range != null)
            builder.a("Range", range);
        return this.httpClient.b(builder.b()).execute();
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
        this.httpClient.n().a();
        this.httpClient.n().d().shutdown();
        this.httpClient.k().a();
        try {
            if (this.httpClient.f() != null) {
                this.httpClient.f().close();
            }
        } catch (Exception ignored) { }
    }
}

/*
 * Runs one HTTP request over HttpURLConnection and hands the outcome to a report callback. execute
 * builds the URL, applies timeouts, method and headers, optionally checks the certificate, writes
 * a serialized body for method ordinal 3, records the status and response headers, reads a body
 * for ordinals 2 and 3 into the shared RequestState, and disconnects on every path. notifyResponse
 * then reads that RequestState and submits follow-up tasks to the analytics client according to
 * the status code. A lock-guarded cancelled flag is checked at several points so a cancel stops
 * further work.
 */
package analytics;

import android.net.TrafficStats;
import android.net.Uri;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public abstract class HttpTask extends AbstractTask {
    /**
     * Guards cancelled; isCancelled and the locked reads see the latest value.
     */
    public final Object lock = new Object();
    public boolean cancelled;
    public final metrics.RequestTracker progressTracker = new metrics.RequestTracker(this);
    public final HeaderMap requestHeaders = new HeaderMap();
    public final HeaderMap responseHeaders = new HeaderMap();
    /**
     * Stays -1 until execute reads a status, so -1 means no response was received.
     */
    public int responseCode = -1;
    /**
     * Method ordinal tested with common.Ordinals.equal: 3 writes a request body, and 2 and 3 read
     * a response body.
     */
    public int requestMethod;
    /**
     * Its e field is cast to RequestState wherever read; when target is null, execute skips body
     * writing and reading and notifyResponse returns at once.
     */
    public android.support.v4.media.session.g_2 target;
    public final boolean followRedirects = true;
    public boolean sslPinned = false;
    public String url;
    /**
     * Both timeouts are in milliseconds, as HttpURLConnection expects: 15 s to read, 10 s to
     * connect.
     */
    public final int readTimeout = 15000;
    public final int connectTimeout = 10000;
    public long cacheTime = -1L;
    public int method;
    public HttpURLConnection connection;
    /**
     * Makes disconnect act only once.
     */
    public boolean disconnected;

    public final void notifyResponse() {
        RequestState requestState;
        if (this.target == null) {
            return;
        }
        // Checked under the lock so a cancel made on another thread is seen before any callback
        // work starts.
        synchronized (this.lock) {
            if (cancelled) {
                return;
            }
        }
        requestState = (RequestState) this.target.e;
        // Callback work needs both a report callback and a RequestState that is not itself
        // cancelled.
        if (requestState.reportCallback != null && !requestState.isCancelled()) {
            com.google.firebase.messaging.q_2 handler = requestState.reportCallback;
            Object responseBody = requestState.responseBody;
            handler.getClass();
            // The response serializer must produce a String here, or this cast throws
            // ClassCastException.
            String responseData = (String) responseBody;
            int statusCode = requestState.responseCode;
            int responseCode = statusCode;
            // Every non-200 status, including other 2xx codes and -1, first submits a DispatchTask
            // carrying the code and body.
            if (responseCode != 200) {
                HandlerBoundExecutor client = (AnalyticsClient) handler.u;
                DispatchTask dispatchRunnable = new DispatchTask(responseCode, 1, handler,
                        responseData);
                int executorFlags = AnalyticsClient.flags;
                client.submit(dispatchRunnable);
            }
            // Error branch covers every code outside 2xx except 400: for example 500, 302 or -1
            // log an error and submit a TaskRunnable with code 0, then stop; 400 and every 2xx
            // continue to the success path.
            if (responseCode != 400 && (responseCode < 200 || responseCode >= 300)) {
                String tag = ((AnalyticsClient) handler.u).logTag;
                com.facebook.internal.p0_2.e(5, "Analytics report sent with error " + ((String) handler.i));
                HandlerBoundExecutor errorClient = (AnalyticsClient) handler.u;
                String dataKey = (String) handler.e;
                TaskRunnable runnable = new TaskRunnable(
                        0, errorClient, dataKey);
                errorClient.submit(runnable);
                return;
            }
            // Success path, also taken for 400: logs, passes the body to
            // AnalyticsClient.handleResponse, then submits a ReportResponse and a ReportTask with
            // code 4 in that order. For example 200 skips the DispatchTask, while 204 gets the
            // DispatchTask and then this path.
            String tag = ((AnalyticsClient) handler.u).logTag;
            com.facebook.internal.p0_2.e(5, "Analytics report sent to " + ((String) handler.i));
            String tag2 = ((AnalyticsClient) handler.u).logTag;
            AnalyticsClient.handleResponse(responseData);
            if (responseData != null) {
                String tag3 = ((AnalyticsClient) handler.u).logTag;
                "HTTP response: ".concat(responseData);
            }
            AnalyticsClient execPtr = (AnalyticsClient) handler.u;
            String str = (String) handler.e;
            String str2 = (String) handler.t;
            ReportResponse response = new ReportResponse(
                    execPtr, responseCode, str, str2);
            execPtr.submit(response);
            HandlerBoundExecutor reportClient = (AnalyticsClient) handler.u;
            reportClient.getClass();
            ReportTask seqRunnable = new ReportTask(
                    4, reportClient);
            reportClient.submit(seqRunnable);
        }
    }

    public final boolean isCancelled() {
        synchronized (this.lock) {
            return this.cancelled;
        }
    }

    public final void execute() throws MalformedURLException {
        boolean entry = false;

        if (this.cancelled) {
            return;
        }
        this.url = (TextUtils.isEmpty(this.url) || Uri.parse(this.url).getScheme() != null) ? this.url : "http://".concat(String.valueOf(this.url));
        URL requestUrl = new URL(this.url);
        try {
            this.connection = (HttpURLConnection) requestUrl.openConnection();
            this.connection.setConnectTimeout(this.connectTimeout);
            this.connection.setReadTimeout(this.readTimeout);
            this.connection.setRequestMethod(com.facebook.login.q_2.e(this.requestMethod));
            this.connection.setInstanceFollowRedirects(this.followRedirects);
            // Output is enabled only for ordinal 3, the one method that writes a body below.
            this.connection.setDoOutput(common.Ordinals.equal(3, this.requestMethod));
            this.connection.setDoInput(true);
            // Tags this thread's socket traffic for Android network statistics.
            TrafficStats.setThreadStatsTag(1234);
            // A key may hold several values; addRequestProperty keeps each one instead of
            // replacing the earlier value.
            for (Map.Entry<String, List<String>> headerEntry : this.requestHeaders.listsByKey.entrySet()) {
                for (String requestValue : headerEntry.getValue()) {
                    this.connection.addRequestProperty(headerEntry.getKey(), requestValue);
                }
            }
            // Methods other than 2 and 3 never read a body below, and they send Accept-Encoding
            // empty.
            if (!common.Ordinals.equal(2, this.requestMethod) && !common.Ordinals.equal(3, this.requestMethod)) {
                this.connection.setRequestProperty("Accept-Encoding", "");
            }
            // Last cancel check before any network I/O starts.
            if (this.cancelled) {
                return;
            }
            // Pinning connects explicitly so the server certificate is available before any body
            // is sent; if the check throws, the catch below ends the request and the finally
            // disconnects.
            if (this.sslPinned && (this.connection instanceof HttpsURLConnection)) {
                this.connection.connect();
                CertificatePinner.check((HttpsURLConnection) this.connection);
            }
            if (common.Ordinals.equal(3, this.requestMethod)) {
                OutputStream stream2 = null;
                OutputStream outputStream = null;
                try {
                    stream2 = this.connection.getOutputStream();
                    outputStream = new BufferedOutputStream(stream2);
                    // With no target the output stream is opened and closed without a body
                    // written.
                    if (this.target != null) {
                        // Cancel is checked again under the lock just before writing the body.
                        synchronized (this.lock) {
                            entry = this.cancelled;
                        }
                        if (!entry && ((RequestState) this.target.e).requestBody != null && ((RequestState) this.target.e).requestSerializer != null) {
                            RequestState requestState = (RequestState) this.target.e;
                            requestState.requestSerializer.serialize(outputStream, ((RequestState) this.target.e).requestBody);
                        }
                    }
                } finally {
                    com.bumptech.glide.c_2.g(outputStream);
                    com.bumptech.glide.c_2.g(stream2);
                }
            }
            // getResponseCode sends the request if it has not been sent and waits for the status;
            // progressTracker is told only after that.
            int code2 = this.connection.getResponseCode();
            this.responseCode = code2;
            this.progressTracker.onResponse();
            // Values are appended per key into responseHeaders; the status line comes back under a
            // null key and is not stored.
            for (Map.Entry<String, List<String>> listEntry : this.connection.getHeaderFields().entrySet()) {
                for (String headerValue : listEntry.getValue()) {
                    HeaderMap headerMap = this.responseHeaders;
                    String headerKey = listEntry.getKey();
                    if (headerKey != null) {
                        HashMap<String, List<String>> map = headerMap.listsByKey;
                        List<String> list = map.get(headerKey);
                        if (list == null) {
                            list = new ArrayList<>();
                            map.put(headerKey, list);
                        }
                        list.add(headerValue);
                    } else {
                        headerMap.getClass();
                    }
                }
            }
            // Only methods 2 and 3 read a body, and none is read after a cancel.
            if ((!common.Ordinals.equal(2, this.requestMethod) && !common.Ordinals.equal(3, this.requestMethod)) || this.cancelled) {
                return;
            }
            InputStream stream = null;
            InputStream inputStream = null;
            try {
                int code = this.responseCode;
                // Every 2xx code reads the normal stream; every other code reads the
                // error stream, which can be null.
                if (code >= 200 && code < 300) {
                    stream = this.connection.getInputStream();
                } else {
                    stream = this.connection.getErrorStream();
                }
                // A null error stream still wraps without error; a read from it throws
                // IOException, which the outer catch absorbs.
                inputStream = new BufferedInputStream(stream);
                if (this.target != null) {
                    if (!isCancelled()) {
                        if (((RequestState) this.target.e).responseSerializer != null) {
                            RequestState requestState = (RequestState) this.target.e;
                            Object response = ((RequestState) this.target.e).responseSerializer.deserialize(inputStream);
                            // The deserialized body replaces responseBody in the shared
                            // RequestState for notifyResponse to read.
                            requestState.responseBody = response;
                        }
                    }
                }
            } finally {
                com.bumptech.glide.c_2.g(inputStream);
                com.bumptech.glide.c_2.g(stream);
            }
        } catch (Exception e2) {
            e2.getLocalizedMessage();
        } finally {
            // Runs on every exit from the try, including the early cancel return, so the
            // connection is always released.
            disconnect();
        }
    }

    /**
     * A second call does nothing, because disconnected is set before the connection is closed.
     */
    public final void disconnect() {
        if (!this.disconnected) {
            this.disconnected = true;
            if (this.connection != null) {
                this.connection.disconnect();
            }
        }
    }
}

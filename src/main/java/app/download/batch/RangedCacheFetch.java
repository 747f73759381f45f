/*
 * Downloads one entity into the file cache and resumes from the length already on disk.
 * observeProgress answers from the cache when the entity is there. Otherwise it gives every caller
 * the same shared network flowable, until resetState clears it at the end of a run. That flowable
 * fetches through ResponseSource from the cached length. writeResponse then reads the status and
 * Content-Range to pick the write offset and append mode, and hands the body to StreamCacheWriter.
 * A ResultEvent carrying the file ends a successful run.
 */
package app.download.batch;

import app.download.cache.FileCache;
import app.download.core.DownloadEntity;
import app.download.core.DownloadEvent;
import app.download.core.FetcherInterface;
import app.download.core.ProgressSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Performs download attempt for a single entity
 */
public final class RangedCacheFetch extends ProgressSource {
    public final FileCache cacheManager;
    public final Scheduler scheduler;
    public final DownloadEntity entity;
    /**
     * Holds the shared flowable of the current run. observeProgress reuses it only while started
     * is also true, and resetState clears both.
     */
    public final AtomicReference<io.reactivex.rxjava3.core.Flowable<DownloadEvent>> cachedFlowable;
    /**
     * Guards the check-then-create in observeProgress, so concurrent callers cannot each start a
     * separate download.
     */
    public final Object lock = new Object();
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final FetcherInterface fetcher;
    public final static Pattern contentRangePattern = Pattern.compile("bytes ([0-9]*)-([0-9]*)/([0-9]*)");

    public RangedCacheFetch(FileCache cacheManager, DownloadEntity xiEntity, FetcherInterface xiFetcherInterface, Scheduler scheduler) {
        cachedFlowable = new AtomicReference<>();
        this.cacheManager = cacheManager;
        this.entity = xiEntity;
        this.fetcher = xiFetcherInterface;
        this.scheduler = scheduler;
    }

    @Override
    public io.reactivex.rxjava3.core.Flowable<DownloadEvent> observeProgress() {
        // When the cache reports the entity as present, no request is made and a single
        // ResultEvent is returned.
        if (cacheManager.exists(entity)) {
            return io.reactivex.rxjava3.core.Flowable.just(new DownloadEvent.ResultEvent(entity.getName(), cacheManager.getFile(entity)));
        }
        synchronized (lock) {
            if (started.get() && cachedFlowable.get() != null) {
                io.reactivex.rxjava3.core.Flowable<DownloadEvent> flowable = cachedFlowable.get();
                if (flowable == null)
                    flowable = createFlowable();
                return flowable;
            }
            return createFlowable();
        }
    }

    /**
     * Runs when a run ends: from doFinally, and from both the catch and the finally of
     * writeResponse. The next observeProgress then builds a fresh network flowable instead of
     * returning a finished one.
     */
    public final void resetState() {
        started.set(false);
        cachedFlowable.set(null);
    }

    /**
     * Called from observeProgress while it holds lock. It sets started before it stores the
     * flowable, and later callers test both.
     */
    public final io.reactivex.rxjava3.core.Flowable<DownloadEvent> createFlowable() {
        started.set(true);
        io.reactivex.rxjava3.core.Flowable<DownloadEvent> flowable = createNetworkFlowable();
        cachedFlowable.set(flowable);
        return flowable;
    }

    /**
     * Source observable emitting the response of the fetch
     */
    public final class ResponseSource extends io.reactivex.rxjava3.core.Observable<Response> {
        public final long offset;

        public ResponseSource(long offset) {
            this.offset = offset;
        }

        /**
         * Calls Fetcher to get the response from source and passes it to the observer.
         * On 416 the cache entry is deleted and the whole resource is fetched again.
         *
         * @param observer Observer to send response to
         */
        @Override
        public void subscribeActual(Observer<? super Response> observer) {
            // The observer gets the token before the blocking fetch, so a dispose during the call
            // can cancel the request through the fetcher.
            CancelToken cancelToken = new CancelToken();
            if (observer != null)
                observer.onSubscribe(cancelToken);
            if (cancelToken.isDisposed())
                return;
            try {
                Response response = fetcher.fetch(getEntity().getId(), this.offset);
                // A 416 status means the requested range is not satisfiable, for example when the
                // cached length passes the resource's size. The cache entry is deleted and the
                // whole resource is requested again with a null offset.
                if (response.code() == 416) {
                    deleteEntry();
                    try {
                        response.close(); //release response
                    } catch (Exception ignored) {
                    }
                    response = fetcher.fetch(getEntity().getId(), null);
                    if (!cancelToken.isDisposed() && observer != null)
                        observer.onNext(response);
                    else
                        response.close();
                } else {
                    // A response that arrives after disposal is closed here, because no observer
                    // will read and close its body.
                    if (!cancelToken.isDisposed() && observer != null)
                        observer.onNext(response);
                    else
                        response.close();
                }
                if (observer != null)
                    observer.onComplete();
            } catch (Exception e) {
                // Errors after disposal, such as the one caused by cancelling the call, are
                // dropped.
                if (!cancelToken.isDisposed() && observer != null)
                    observer.onError(e);
            }
        }

        /**
         * Cancel token to provide cancellation capability while processing source
         */
        public final class CancelToken implements io.reactivex.rxjava3.disposables.Disposable {

            public final AtomicReference<Boolean> disposed = new AtomicReference<>(false);

            @Override
            public void dispose() {
                disposed.set(true);
                // Besides setting the flag, this cancels the request keyed by the entity id, so a
                // fetch that is blocked can return early.
                fetcher.cancel(getEntity().getId());
            }

            @Override
            public boolean isDisposed() {
                return disposed.get();
            }
        }
    }

    /**
     * Write response to output stream and file journal of entity
     *
     * @param response response of the fetch
     * @param e source emitter
     */
    public final void writeResponse(Response response, io.reactivex.rxjava3.core.FlowableEmitter<DownloadEvent> e) {
        try {
            File incompleteFile = null;
            boolean completed = false;
            // The body is closed when this block exits, on every path including the early returns.
            try (ResponseBody body = response.body()) {
                if (response.isSuccessful() && body != null) {
                    incompleteFile = cacheManager.getFile(entity);
                    long cachedFileLength = cacheManager.length(entity); // File length of already downloaded file
                    long offset = 0L;
                    long totalBytes = 0L;
                    boolean isAppend = false;
                    // For a 206 status the Content-Range gives where the server's bytes start and
                    // the full size: "bytes 500-999/1000" gives offset 500 and totalBytes 1000. An
                    // empty number in a group makes parseLong throw, and the catch below then
                    // reports it through onError.
                    if (response.code() == 206) {
                        String contentRange = response.headers().get("Content-Range");
                        Matcher matcher = contentRange != null ? contentRangePattern.matcher(contentRange) : null;
                        if (matcher != null && matcher.find()) {
                            String start = matcher.group(1);
                            Long contentRangeStart = start != null ? Long.parseLong(start) : null;
                            if (contentRangeStart == null) {
                                e.onError(new IOException("Invalid partial response"));
                                return;
                            }
                            offset = contentRangeStart;
                            String end = matcher.group(3);
                            Long contentRangeEnd = end != null ? Long.parseLong(end) : null;
                            if (contentRangeEnd == null) {
                                e.onError(new IOException("Invalid partial response"));
                                return;
                            }
                            totalBytes = contentRangeEnd;
                        } else {
                            e.onError(new IOException("Invalid partial response"));
                            return;
                        }
                    } else {
                        // For a full response the size is contentLength, which is -1 when the
                        // server sends none. A value of -1 skips the completeness check and
                        // reports progress as -1.
                        totalBytes = body.contentLength();
                    }
                    // With a known total, a cached file of exactly that length counts as complete.
                    // The journal is marked done and the file is returned without reading the
                    // body.
                    if (totalBytes != -1L) {
                        // Completely downloaded file
                        if (cachedFileLength == totalBytes) {
                            try {
                                body.close();
                            } catch (Exception ignored) {
                            }
                            //update journal for successful download
                            cacheManager.updateJournal(entity, totalBytes, true);
                            e.onNext(new DownloadEvent.ResultEvent(entity.getName(), incompleteFile));
                            return;
                        }
                        // A 206 status continues writing at the cached length in append mode. A
                        // 200 keeps offset 0 and no append mode, so the file is written from the
                        // start.
                        if (cachedFileLength > 0L && response.code() == 206) {
                            offset = cachedFileLength;
                            isAppend = true;
                        }
                    }
                    // When the offset already reaches a known total, nothing is written and the
                    // download fails.
                    if (offset < totalBytes || totalBytes == -1L) {
                        // The first progress event counts the bytes already on disk, so 500 of
                        // 1000 gives 0.5.
                        float progress = totalBytes == -1L ? -1F : ((float) offset / (float) totalBytes);
                        e.onNext(new DownloadEvent.ProgressEvent(entity.getName(), totalBytes, progress));
                        // Blocks until the body is fully copied. If the subscriber cancels, the
                        // writer's cancellable flushes and closes the sink.
                        StreamCacheWriter streamCacheWriter = new StreamCacheWriter(entity, cacheManager, isAppend, offset, totalBytes, body.byteStream(), e);
                        streamCacheWriter.writeStream();
                        completed = true;
                    } else {
                        e.onError(new IOException("Invalid partial response"));
                        return;
                    }
                } else {
                    try {
                        if (body != null)
                            body.close(); //release response
                    } catch (Exception ignored) {
                    }
                    // Reached for a non-2xx status or a missing body.
                    if (!e.isCancelled())
                        e.onError(new IOException("Invalid stream"));
                    return;
                }
            }
            if (!e.isCancelled() && completed)
                e.onNext(new DownloadEvent.ResultEvent(entity.getName(), incompleteFile));
        } catch (Exception exception) {
            // Clearing state here lets a later observer retry; the finally block clears it again.
            resetState();
            if (!e.isCancelled())
                e.onError(exception);
        } finally {
            resetState();
            // Every return above also passes through here, so each run ends with resetState and
            // with onComplete unless cancelled. After onError the emitter has already ended and
            // ignores this call.
            if (!e.isCancelled())
                e.onComplete();
        }
    }

    /**
     * Create Flowable to start network request and write downloaded file to cache directory
     * of entity
     *
     * @return flowable to start network request
     */
    public final io.reactivex.rxjava3.core.Flowable<DownloadEvent> createNetworkFlowable() {
        // The cached length is the offset the request resumes from.
        long lastOffset = this.cacheManager.length(this.entity);
        Long expectedSize = cacheManager.getExpectedSize(entity);

        // A cached length equal to the journal's expected size counts as finished and needs no
        // request.
        if (expectedSize != null && lastOffset == expectedSize) {
            return io.reactivex.rxjava3.core.Flowable.just(new DownloadEvent.ResultEvent(entity.getName(), cacheManager.getFile(entity)));
        }
        // share() makes every subscriber use one upstream. The fetch starts with the first
        // subscriber and is disposed when the last one cancels, and doFinally then resets the
        // state for the next run.
        return new ResponseSource(lastOffset)
                .toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.BUFFER)
                .subscribeOn(scheduler).flatMap(
                        response -> io.reactivex.rxjava3.core.Flowable.<DownloadEvent>create(flowableEmitter -> {
                            // responseLock keeps writes from different flowables of this instance
                            // from touching the entity's file at the same time.
                            synchronized (responseLock) {
                                writeResponse(response, flowableEmitter);
                            }
                        }, io.reactivex.rxjava3.core.BackpressureStrategy.BUFFER).subscribeOn(scheduler)
                ).doFinally(this::resetState).subscribeOn(scheduler).share();
    }

    public final void deleteEntry() {
        this.cacheManager.delete(entity);
    }

    public final DownloadEntity getEntity() {
        return entity;
    }

    public final Object responseLock = new Object();
}

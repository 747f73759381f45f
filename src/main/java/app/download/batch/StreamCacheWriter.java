package app.download.batch;

import app.download.cache.FileCache;
import app.download.core.DownloadEntity;
import app.download.core.DownloadEvent;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import okio.Okio;

/**
 * Serves input stream from response and transfer to file output stream. This is
 * a blocking operation
 */
public final class StreamCacheWriter {
    public final InputStream stream;
    public final io.reactivex.rxjava3.core.FlowableEmitter<DownloadEvent> emitter;
    public final DownloadEntity entity;
    public final FileCache cacheManager;
    public final long offset, length;
    public final boolean append;
    public final AtomicBoolean done;

    /**
     * @param entity         entity to serve stream to
     * @param cacheManager   cache manager to access output stream and journal update
     * @param append         request is append type
     * @param offset         bytes already present before this stream
     * @param totalBytes     expected total length of the source
     * @param inputStream    source stream to read from / network server
     * @param flowableEmitter source rxjava emitter serving
     */
    public StreamCacheWriter(DownloadEntity entity, FileCache cacheManager, boolean append, long offset, long totalBytes, InputStream inputStream, io.reactivex.rxjava3.core.FlowableEmitter<DownloadEvent> flowableEmitter) {
        this.entity = entity;
        this.cacheManager = cacheManager;
        this.append = append;
        this.offset = offset;
        this.length = totalBytes;
        this.stream = inputStream;
        this.emitter = flowableEmitter;
        this.done = new AtomicBoolean(false);
    }

    /**
     * Write input stream from source to FileOutputStream. Internal exceptions are
     * thrown out
     */
    public void writeStream() throws IOException {
        try (okio.BufferedSource buffer = Okio.buffer(Okio.source(stream));
             okio.BufferedSink sink = Okio.buffer(Okio.sink(cacheManager.openOutputStream(entity, this.append && offset > 0L)))) {
            // Registered before reading, so a cancel closes the sink and the source while the
            // blocking copy runs.
            emitter.setCancellable(new StreamCacheCancel(sink, buffer, this));
            long fileLength = offset;
            //Readjust the journal if content-length is found
            if (length != -1L)
                cacheManager.updateJournal(entity, length, false);
            // Reads up to 4096 bytes per pass until the source ends. The bytes reach the sink under
            // this writer's lock, which a cancel holds while it flushes and closes the sink.
            okio.Buffer chunk = new okio.Buffer();
            for (long readCount; (readCount = buffer.read(chunk, 4096L)) != -1; ) {
                fileLength += readCount;
                synchronized (this) {
                    sink.write(chunk, readCount);
                    sink.emitCompleteSegments();
                }
                if (!emitter.isCancelled()) {
                    // Progress counts bytes cached before this stream. Example: offset 300 plus
                    // 350 read, of 1000, gives 0.65.
                    final float progress = (float) ((length == -1) ? -1 : ((float) fileLength / (float) length));
                    emitter.onNext(new DownloadEvent.ProgressEvent(entity.getName(), length, progress));
                }
            }
            synchronized (this) {
                sink.flush();
            }
            try {
                cacheManager.updateJournal(entity, length, true);
            } catch (Exception ignored) {
            }
            // done is set before the final event, so a later cancel leaves the closed streams
            // alone.
            done.set(true);
            if (!emitter.isCancelled())
                emitter.onNext(new DownloadEvent.ProgressEvent(entity.getName(), length, 1.0F));
        }
    }
}

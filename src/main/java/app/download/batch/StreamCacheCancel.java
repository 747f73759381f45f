package app.download.batch;

/**
 * Flushes and closes the file sink and the source while writing has not finished
 */
public final class StreamCacheCancel implements io.reactivex.rxjava3.functions.Cancellable {
    public final okio.BufferedSink sink;
    public final okio.BufferedSource source;
    public final StreamCacheWriter writer;

    public StreamCacheCancel(okio.BufferedSink sink, okio.BufferedSource source, StreamCacheWriter writer) {
        this.sink = sink;
        this.source = source;
        this.writer = writer;
    }

    @Override
    public final void cancel() {
        // Acts only while copying is unfinished. Flushing first keeps the buffered bytes in the
        // file, so its length stays a valid resume offset. The writer's lock keeps the writer from
        // moving bytes into the sink meanwhile.
        if (!this.writer.done.get()) {
            synchronized (this.writer) {
                try {
                    this.sink.flush();
                } catch (Exception ignored) { }
                try {
                    this.sink.close();
                } catch (Exception ignored) { }
            }
            try {
                this.source.close();
            } catch (Exception ignored) { }
        }
    }
}

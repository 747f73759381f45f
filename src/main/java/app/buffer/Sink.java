/*
 * Closeable, flushable destination that accepts a byte count from a buffer and exposes a timeout.
 */
package app.buffer;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable {
    Timeout timeout();

    @Override
    void close();

    @Override
    void flush();

    void write2(Buffer buffer, long byteCount);
}

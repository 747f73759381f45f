/*
 * Closeable origin that reads into a buffer for a given byte count and exposes a timeout.
 */
package app.buffer;

import java.io.Closeable;

public interface Source extends Closeable {
    Timeout timeout();

    long read(Buffer buffer, long byteCount);
}

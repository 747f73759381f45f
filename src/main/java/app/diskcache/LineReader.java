/*
 * Reads lines from a file stream through an 8192-byte buffer, where pos and end mark the unread
 * slice. readLine scans that slice for a line feed. If none is found, it copies the rest into a
 * CharsetLineBuffer and refills until one appears. Lines lose the line feed and any carriage
 * return just before it. close nulls the buffer, so later reads fail.
 */
package app.diskcache;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class LineReader
        implements Closeable {
    public byte[] buf;
    public final Charset charset;
    public int end;
    public final InputStream inputStream;
    public int pos;

    public LineReader(SentryFileInputStream input, Charset charset) {
        if (charset == null) {
            throw null;
        }
        // Only a charset equal to ModelLoaderLog.charset is accepted; any other throws
        // IllegalArgumentException.
        if (charset.equals(ModelLoaderLog.charset)) {
            this.inputStream = input;
            this.charset = charset;
            this.buf = new byte[8192];
            return;
        }
        throw new IllegalArgumentException("Unsupported encoding");
    }

    public final String readLine() throws IOException {
        // Locking on the stream keeps readLine and close from interleaving over buf, pos and end.
        synchronized (this.inputStream) {
            byte[] buffer = this.buf;
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            // Refills only when the slice is empty; a read of -1 here is thrown as EOFException
            // rather than returned as null.
            if (this.pos >= this.end) {
                int length = buffer.length;
                int read = this.inputStream.read(buffer, 0, length);
                if (read == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.end = read;
            }
            for (int i = this.pos; i != this.end; i++) {
                byte[] data = this.buf;
                if (data[i] == 10) {
                    int start = this.pos;
                    int lineEnd;
                    // strip a carriage return before the line feed
                    if (i != start) {
                        // Example: bytes a b CR LF at pos 0 put the LF at 3, so lineEnd is 2 and
                        // the line is "ab". Any other byte at index 2 would set lineEnd back to 3.
                        lineEnd = i - 1;
                        if (data[lineEnd] != 13) {
                            lineEnd = i;
                        }
                    } else {
                        lineEnd = i;
                    }
                    String line = new String(data, start, lineEnd - start, this.charset.name());
                    this.pos = i + 1;
                    return line;
                }
            }
            // the line continues past the buffered data
            CharsetLineBuffer out = new CharsetLineBuffer(this, this.end - this.pos + 80);
            while (true) {
                out.write(this.buf, this.pos, this.end - this.pos);
                // Setting end to -1 first means that if read throws, the next call refills instead
                // of treating the already-copied slice as unread.
                this.end = -1;
                byte[] data = this.buf;
                int read = this.inputStream.read(data, 0, data.length);
                if (read == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.end = read;
                for (int i = 0; i != this.end; i++) {
                    if (this.buf[i] == 10) {
                        // If the LF is the first byte of the refill, nothing is written and out
                        // keeps only the earlier chunks.
                        if (i != this.pos) {
                            out.write(this.buf, this.pos, i - this.pos);
                        }
                        this.pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    @Override
    public final void close() throws IOException {
        synchronized (this.inputStream) {
            // A second close does nothing, because a null buffer marks the reader as closed.
            if (this.buf != null) {
                this.buf = null;
                this.inputStream.close();
            }
            return;
        }
    }
}

/*
 * Growable byte buffer for a line that spans several LineReader reads; toString decodes the bytes
 * with the reader's charset.
 */
package app.diskcache;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class CharsetLineBuffer
        extends ByteArrayOutputStream {
    public final LineReader reader;

    public CharsetLineBuffer(LineReader lineReader, int size) {
        super(size);
        reader = lineReader;
    }

    @Override
    public final String toString() {
        int length = this.count;
        // drop a trailing carriage return
        int end = length > 0 && this.buf[length - 1] == 13 ? length - 1 : length;
        try {
            return new String(this.buf, 0, end, reader.charset.name());
        }
        catch (UnsupportedEncodingException unsupportedEncodingException) {
            // Not expected here, because the name comes from an existing Charset object.
            throw new AssertionError(unsupportedEncodingException);
        }
    }
}

/*
 * Readable-channel source with typed reads over an exposed buffer. require, the typed reads, skip
 * and readUtf8Line declare EOFException, while request, exhausted and indexOfBuffer report through
 * their return values.
 */
package app.buffer;

import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;

public interface BufferSource extends Source, ReadableByteChannel {
    int select(SegmentList segmentList);

    void require(long byteCount) throws EOFException;

    long readLong() throws EOFException;

    PeekSource peek();

    boolean request(long byteCount);

    ByteString readByteString(long byteCount) throws EOFException;

    Buffer getBuffer();

    boolean exhausted();

    String readUtf8(long byteCount) throws EOFException;

    long indexOfBuffer(ByteString byteString);

    byte readByte() throws EOFException;

    int readInt() throws EOFException;

    short readShort() throws EOFException;

    void skip(long byteCount) throws EOFException;

    String readUtf8Line() throws EOFException;
}

/*
 * Sink that is also a writable channel, offering chainable writes of bytes, integers, decimal
 * longs and UTF-8 text, where each write returns the sink.
 */
package app.buffer;

import java.nio.channels.WritableByteChannel;

public interface BufferSink extends Sink, WritableByteChannel {
    @Override
    void flush();

    BufferSink writeAll(ByteString byteString);

    BufferSink writeUtf8(String value);

    BufferSink writeDecimalLong(long value);

    BufferSink writeUtf8Range(int beginIndex, int endIndex, String string);

    BufferSink write(byte[] source);

    BufferSink writeByte(int b);

    BufferSink writeInt(int i);

    BufferSink writeShort(int i);
}

/*
 * Declares a byte sink that adds channel writes to buffered-sink writes; every write and emit
 * method returns the sink itself so calls can be chained, and buffer() exposes the underlying
 * Buffer2.
 */
package unnamed;

import java.nio.channels.WritableByteChannel;

public interface BufferedByteSink extends BufferedSink, WritableByteChannel {
    Buffer2 buffer();

    @Override
    void flush();

    BufferedByteSink emit();

    BufferedByteSink emitCompleteSegments();

    BufferedByteSink write(ByteString byteString);

    BufferedByteSink write(byte[] bArr);

    BufferedByteSink write(byte[] bArr, int i, int i2);

    BufferedByteSink writeByte(int i);

    BufferedByteSink writeInt(int i);

    BufferedByteSink writeLong(long j);

    BufferedByteSink writeLongLe(long j);

    BufferedByteSink writeShort(int i);

    BufferedByteSink writeStringRange(String str, int i, int i2);

    BufferedByteSink writeUtf8(String str);
}

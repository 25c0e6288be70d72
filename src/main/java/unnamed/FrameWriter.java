/*
 * Writes WebSocket frames to a buffered sink: control frames (close among them) of at most 125
 * bytes, and data messages with optional per-message deflate. Frame bytes go straight into the
 * sink's own buffer, while messages are first staged in messageBuffer so they can be compressed
 * and masked in place before being moved. In client mode every frame gets a fresh random 4-byte
 * mask key and its payload is XORed through maskCursor. writeClose marks the writer closed even
 * when sending fails, after which both write methods throw IOException("closed"); close() only
 * releases the deflater.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.Random;
import java.util.zip.Deflater;

public final class FrameWriter implements Closeable {
  public final boolean isClient;
  public final BufferedByteSink sink;
  public final Random random;
  public final boolean perMessageDeflate;
  public final boolean noContextTakeover;
  public final long minimumDeflateSize;
  public final Buffer2 messageBuffer;
  public final Buffer2 sinkBuffer;
  public boolean closed;
  /**
   * Allocated only for clients; server frames are unmasked, so these stay null.
   */
  public final byte[] maskKey;
  public final BufferCursor maskCursor;
  /**
   * Created on the first message that qualifies for compression and reused after that.
   */
  public Deflater2 deflater;

  public FrameWriter(
      boolean isClient,
      BufferedByteSink sink,
      Random random,
      boolean perMessageDeflate,
      boolean noContextTakeover,
      long minimumDeflateSize
  ) {
    NullChecks.checkParameter(sink, "sink");
    NullChecks.checkParameter(random, "random");
    this.isClient = isClient;
    this.sink = sink;
    this.random = random;
    this.perMessageDeflate = perMessageDeflate;
    this.noContextTakeover = noContextTakeover;
    this.minimumDeflateSize = minimumDeflateSize;
    this.messageBuffer = new Buffer2();
    sinkBuffer = sink.buffer();
    maskKey = isClient ? new byte[4] : null;
    maskCursor = isClient ? new BufferCursor() : null;
  }

  public void writeClose(int code, ByteData reason) {
    ByteData payload = ByteData.EMPTY;
    // A reason with code 0 skips validation and writes 0 as the code; code 0 with no reason sends
    // an empty payload.
    if (code != 0 || reason != null) {
      if (code != 0) {
        String failure;
        // For example 999 and 5000 fail here.
        if (code < 1000 || code >= 5000) {
          failure = StringConcat2.concatWithInt("Code must be in range [1000,5000): ", code);
        } else if ((1004 > code || code >= 1007) && (1015 > code || code >= 3000)) {
          failure = null;
        } else {
          failure = StringConcat.joinWithIndex("Code ", code, " is reserved and may not be used.");
        }
        if (!(failure == null)) {
          throw new IllegalArgumentException(failure.toString());
        }
      }

      Buffer2 buffer = new Buffer2();
      buffer.writeShort(code);
      if (reason != null) {
        buffer.writeByteData(reason);
      }

      payload = buffer.readByteData();
    }

    // The finally sets closed even if the write throws, so no later frame is attempted.
    try {
      writeControlFrame(8, payload);
    } finally {
      closed = true;
    }
  }

  public void writeControlFrame(int opcode, ByteData payload) {
    try {
      if (closed) throw new IOException("closed");

      int payloadSize = payload.size();
      // The length must fit the 7-bit field without extension, hence the 125-byte cap.
      boolean result = payloadSize <= 125;

      if (!result) {
        throw new IllegalArgumentException("Payload size must be less than or equal to 125".toString());
      } else {
        // 0x80 is the FIN bit; control frames are sent whole.
        sinkBuffer.writeByte(opcode | 0x80);
        if (isClient) {
          // Mask bit and length share one byte, e.g. a 10-byte payload gives 0x8A.
          sinkBuffer.writeByte(payloadSize | 0x80);

          random.nextBytes(maskKey);
          sinkBuffer.writeByteArray(maskKey);

          if (payloadSize > 0) {
            // The start offset is kept because sinkBuffer may still hold earlier unflushed bytes,
            // and only this payload must be masked.
            long payloadStart = sinkBuffer.size;
            sinkBuffer.writeByteData(payload);

            sinkBuffer.readAndWriteUnsafe(maskCursor);

            maskCursor.seek(payloadStart);
            MaskedSink.toggleMask(maskCursor, maskKey);
            maskCursor.close();
          }
        } else {
          sinkBuffer.writeByte(payloadSize);
          sinkBuffer.writeByteData(payload);
        }

        // Control frames are flushed at once, whereas messages only emit.
        sink.flush();
      }
    } catch (Throwable t) {
      // Rethrows checked exceptions without declaring them.
      throw rethrow(t);
    }
  }

  @Override
  public void close() {
    if (deflater != null) {
      deflater.close();
    }
  }

  public void writeMessageFrame(int formatOpcode, ByteData data) throws IOException {
    NullChecks.checkParameter(data, "data");
    if (closed) throw new IOException("closed");

    // Staged first so compression and masking can work on it before the header length is known.
    messageBuffer.writeByteData(data);

    int b0 = formatOpcode | 0x80;
    // Messages under minimumDeflateSize go uncompressed; with a threshold of 1024, a 500-byte
    // message skips this block.
    if (perMessageDeflate && data.size() >= minimumDeflateSize) {
      Deflater2 localDeflater = deflater;
      if (localDeflater == null) {
        localDeflater = new Deflater2(noContextTakeover, 0);
        deflater = localDeflater;
      }

      Buffer2 buffer = messageBuffer;
      NullChecks.checkParameter(buffer, "buffer");

      // The deflater's output buffer must be empty from the previous message.
      boolean result = localDeflater.deflatedBytes.size == 0;
      if (!result) {
        throw new IllegalArgumentException("Failed requirement.".toString());
      } else {
        // With noContextTakeover the compressor is reset so each message compresses on its own.
        if (localDeflater.noContextTakeover) {
          ((Deflater) localDeflater.deflater).reset();
        }

        ((CompressingSink) localDeflater.deflaterSink).write(buffer, buffer.size);
        ((CompressingSink) localDeflater.deflaterSink).flush();

        Buffer2 buffer1 = localDeflater.deflatedBytes;
        ByteData tailBytes = DeflateConstants.emptyDeflateBlock;

        // Strip the trailing empty deflate block, or terminate the stream when it is missing.
        if (buffer1.rangeEquals(buffer1.size - tailBytes.size(), tailBytes)) {
          Buffer2 buffer2 = localDeflater.deflatedBytes;
          // Cuts the last 4 bytes by resizing the output buffer through a cursor.
          long previousPosition = buffer2.size - 4;
          BufferCursor cursor = buffer2.readAndWriteUnsafe(BufferUtil.emptyBuffer);
          try {
            cursor.resizeBuffer(previousPosition);
          } catch (Throwable t) {
            try {
              throw t;
            } finally {
              AsyncUtils.closeWithSuppressed(cursor, t);
            }
          }

          AsyncUtils.closeWithSuppressed(cursor, null);
        } else {
          localDeflater.deflatedBytes.writeByte(0);
        }

        Buffer2 localBuffer = localDeflater.deflatedBytes;
        // The compressed bytes are moved into messageBuffer, whose size below becomes the frame
        // length.
        buffer.writeFrom(localBuffer, localBuffer.size);

        // 64 is the RSV1 bit, marking the message as compressed.
        b0 |= 64;
      }
    }

    // Taken after compression, so the header states the bytes actually sent.
    long length = messageBuffer.size;
    sinkBuffer.writeByte(b0);

    int b1 = 0;
    if (isClient) {
      b1 |= 128;
    }

    // Up to 125 fits in the length byte, up to 65535 uses 126 plus 2 bytes, larger uses 127 plus
    // 8; e.g. 300 gives 126 then 0x01 0x2C.
    if (length <= 125) {
      sinkBuffer.writeByte(((int) length) | b1);
    } else if (length <= 65535) {
      sinkBuffer.writeByte(b1 | 126);
      sinkBuffer.writeShort((int) length);
    } else {
      sinkBuffer.writeByte(b1 | 127);

      // 64-bit big-endian length written straight into the tail segment.
      BufferSegment segment = sinkBuffer.writableSegment(8);
      byte[] bytes = segment.data;
      int limit = segment.limit;
      bytes[limit++] = (byte) (length >>> 56 & 0xffL);
      bytes[limit++] = (byte) (length >>> 48 & 0xffL);
      bytes[limit++] = (byte) (length >>> 40 & 0xffL);
      bytes[limit++] = (byte) (length >>> 32 & 0xffL);
      bytes[limit++] = (byte) (length >>> 24 & 0xffL);
      bytes[limit++] = (byte) (length >>> 16 & 0xffL);
      bytes[limit++] = (byte) (length >>> 8 & 0xffL);
      bytes[limit++] = (byte) (length & 0xffL);
      segment.limit = limit;
      // The segment was written directly, so the buffer's size is raised by hand.
      sinkBuffer.size += 8L;
    }

    if (isClient) {
      random.nextBytes(maskKey);
      sinkBuffer.writeByteArray(maskKey);

      if (length > 0) {
        messageBuffer.readAndWriteUnsafe(maskCursor);

        // Masking starts at 0 because messageBuffer holds only this message.
        maskCursor.seek(0L);
        MaskedSink.toggleMask(maskCursor, maskKey);
        maskCursor.close();
      }
    }

    sinkBuffer.writeFrom(messageBuffer, length);
    // emit pushes the buffered frame downstream without the full flush used for control frames.
    sink.emit();
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;

/**
 * Implements reading a varint.
 * 
 */
public final class VarintReader {
  
  /**
   * Length markers: the position of the first set bit of the first byte gives the varint length,
   * from 0x80 for 1 byte down to 0x01 for 8.
   */
  public static final long[] masks = 
      {0x80L, 0x40L, 0x20L, 0x10L, 0x08L, 0x04L, 0x02L, 0x01L};
  
  /**
   * Indicates the current state of the reader.
   * 
   * State becomes zero when a varint is completely read or rejected.
   * State becomes one once the first byte of a varint has been read.
   */
  public int state = 0;

  /**
   * The length of the current varint expected to be read.
   * 
   * This value is set when the first byte of a varint is read.
   */
  public int varintLength;

  /**
   * Eight bytes, matching the longest length the masks allow.
   */
  public final byte[] buffer = new byte[8];

  /**
   * Big-endian: the first byte, with its marker bit cleared when masked, is followed by the
   * remaining bytes. Bytes 0x40 0x05 give 5 masked and 0x4005 = 16389 unmasked.
   */
  public static long decodeVarint(byte[] buffer, int varintLength, boolean masked) {
    long varint = buffer[0] & 0xFFL;
    if (masked) {
      varint &= (~masks[varintLength-1]);
    }
    for (int i = 1; i < varintLength; i++) {
      varint = varint << 8;
      varint = varint | (buffer[i] & 0xFFL);
    }
    return varint;
  }
    
  /**
   * Finds the length of the varint that starts with this byte.
   *
   * @param maskedByte the byte read from the stream that contains the varint, masked (bitwise AND)
   *                   against {@code 0xFF}
   * @return the length of the varint, in bytes, or {@code -1} if no length mask is set
   */
  public static int findLengthMask(int maskedByte) {
    // A first byte of 0x00 has no marker and yields -1. For example, 0x81 gives 1 and 0x3F gives
    // 3.
    for (int i = 0; i < masks.length; i++) {
      if ((masks[i] & maskedByte) != 0L) {
        return i + 1;
      } 
    }
    return -1;
  }

  /**
   * Read a varint from the {@code DataReader}.
   *
   * @param reader the {@link DataReader} to attempt to read bytes from
   * @param ignorable passed to the reader when the first byte is read
   * @param masked {@code true} if the length mask should be removed from the returned value;
   * {@code false} otherwise
   * @param lengthLimit the maximum length of this varint, in bytes
   * @return the varint read, {@code -1} if the first byte could not be read, or {@code -2} if the
   * varint is longer than {@code lengthLimit} bytes
   */
  public long readVarint(final ExtractorInput reader, final boolean ignorable, final boolean masked,
      final int lengthLimit) throws EOFException, InterruptedIOException, IOException,
      WrappedIOException {
    // State persists across calls. If reading the remaining bytes throws, the next call skips the
    // first byte and reuses the stored length.
    if (state == 0) {
      if (!reader.readFully(buffer, 0, 1, ignorable)) {
        return -1;
      }
      varintLength = findLengthMask(buffer[0] & 0xFF);
      if (varintLength == -1) {
        throw new IllegalStateException("No valid varint length mask found");
      }
      state = 1;
    }
    // Rejection resets the state without reading the rest of that varint from the stream.
    if (varintLength > lengthLimit) {
      state = 0;
      return -2;
    }
    if (varintLength != 1) {
      reader.readFully(buffer, 1, varintLength -1 );
    }
    state = 0;
    return decodeVarint(buffer, varintLength, masked);
  }

}

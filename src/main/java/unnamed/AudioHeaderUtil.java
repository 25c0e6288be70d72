/*
 * Writes and reads a short frame header with ExoPlayer's byte and bit readers. writeFrameHeader
 * fills the first seven bytes of the buffer's array with four fixed bytes, then a 24-bit
 * big-endian value. parseAudioFormat reads fields in order from the bit reader's current position
 * and passes them, with the constant 2, to a new AlignmentChecker.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;

public abstract class AudioHeaderUtil {
    /**
     * Indexed by the 4-bit rate code read in parseAudioFormat; it has 14 entries, so codes 14 and
     * 15 find none and leave the size at 0.
     */
    public static final int[] frameSizes = {2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};

    /**
     * Only the low 24 bits of i are kept, in bytes 4 to 6: i = 0x012345 gives 0x01, 0x23, 0x45.
     * ensureCapacity runs first so the array is at least seven bytes long.
     */
    public static void writeFrameHeader(int i, ParsableByteArray byteBufferHolder) {
        byteBufferHolder.ensureCapacity(7);
        byte[] bArr = byteBufferHolder.getData();
        bArr[0] = -84;
        bArr[1] = 64;
        bArr[2] = -1;
        bArr[3] = -1;
        bArr[4] = (byte) ((i >> 16) & 255);
        bArr[5] = (byte) ((i >> 8) & 255);
        bArr[6] = (byte) (i & 255);
    }

    public static AlignmentChecker parseAudioFormat(ParsableBitArray bitReader) {
        int readBits = bitReader.readBits(16);
        int readBits2 = bitReader.readBits(16);
        int i = 7;
        // A 16-bit value of 65535 means a 24-bit length follows, and the added size becomes 7
        // instead of 4; a direct value of 1000 gives 1004.
        if (readBits2 == 65535) {
            readBits2 = bitReader.readBits(24);
        } else {
            i = 4;
        }
        int i2 = readBits2 + i;
        // A first word of 44097 adds two more bytes to the total.
        if (readBits == 44097) {
            i2 += 2;
        }
        int readBits3 = bitReader.readBits(2);
        if (readBits3 == 3) {
            // Variable-length extension of the version field
            int i3 = 0;
            while (true) {
                int readBits4 = bitReader.readBits(2) + i3;
                if (!bitReader.readBit()) {
                    readBits3 += readBits4;
                    break;
                }
                // A set continuation bit turns the running value into (value + 1) << 2 before the
                // next 2-bit chunk is added; chunk 1 with the bit clear gives 3 + 1 = 4.
                i3 = (readBits4 + 1) << 2;
            }
        }
        int readBits5 = bitReader.readBits(10);
        int i4 = 48000;
        if (bitReader.readBit() && bitReader.readBits(3) > 0) {
            bitReader.skipBits(2);
        }
        // The rate stays 48000 unless this bit is clear.
        if (!bitReader.readBit()) {
            i4 = 44100;
        }
        int readBits6 = bitReader.readBits(4);
        int i5 = 0;
        // At 44100 Hz only code 13 has a size (2048); every other code leaves 0.
        if (i4 == 44100 && readBits6 == 13) {
            i5 = frameSizes[readBits6];
        } else if (i4 == 48000) {
            int[] iArr = frameSizes;
            if (readBits6 < iArr.length) {
                i5 = iArr[readBits6];
                // At 48000 Hz the 10-bit counter modulo 5 picks which codes grow by one: counter 7
                // gives remainder 2, so code 8 yields 800 + 1 = 801.
                int i6 = readBits5 % 5;
                if (i6 == 1 || i6 == 3) {
                    if (readBits6 == 3 || readBits6 == 8) {
                        i5++;
                    }
                } else if (i6 == 2) {
                    if (readBits6 == 8 || readBits6 == 11) {
                        i5++;
                    }
                } else if (i6 == 4) {
                    if (readBits6 == 3 || readBits6 == 8 || readBits6 == 11) {
                        i5++;
                    }
                }
            }
        }
        return new AlignmentChecker(readBits3, 2, i4, i2, i5);
    }
}

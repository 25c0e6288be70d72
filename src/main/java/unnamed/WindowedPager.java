/*
 * Configures cd with fixed arguments around a timestamp adjuster, and offers a 4-byte integer
 * reader.
 */
package unnamed;

public final class WindowedPager extends cd {
    public WindowedPager(gk0 timestampAdjuster, long j, long j2) {
        super(new SessionScope(22), new ContextMenuPresenter(timestampAdjuster, null), j, 0L, j + 1, 0L, j2, 188L, 1000);
    }

    // Reads a big-endian 32-bit integer at the given offset.
    public static int readInt(byte[] bArr, int i) {
        // Bytes are masked with 255 so negative values add no sign bits. Bytes 00 00 01 02 at i
        // give 258, and i + 3 must lie inside the array.
        return (bArr[i + 3] & 255) | ((bArr[i] & 255) << 24) | ((bArr[i + 1] & 255) << 16) | ((bArr[i + 2] & 255) << 8);
    }
}

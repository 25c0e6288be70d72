/*
 * Scans byte chunks passed to feed, looking for one byte located remaining positions before each
 * chunk's start. Only feed changes state. It acts only while scanning is set, and clears scanning
 * once that byte has been checked.
 */
package unnamed;

public final class Utf8StreamScanner {
    public final com.google.android.exoplayer2.extractor.TrackOutput source;
    public long offset;
    public long bytesSeen;
    public int count;
    public int remaining;
    public boolean finished;
    public boolean scanning;
    public boolean isStart;

    public Utf8StreamScanner(com.google.android.exoplayer2.extractor.TrackOutput source) {
        this.source = source;
    }

    public void feed(byte[] result, int begin, int end) {
        if (this.scanning) {
            int remaining = this.remaining;
            // Index of the header byte, counted from the start of the unit
            int headerIndex = begin + 1 - remaining;
            if (headerIndex < end) {
                // isStart is true when the top two bits are 00: 0x3F gives true and 0x80 gives
                // false.
                this.isStart = (result[headerIndex] & 0xc0) >> 6 == 0;
                this.scanning = false;
            } else {
                // When the byte lies beyond this chunk, remaining grows by the chunk length. So
                // the next feed call keeps counting from where this one stopped.
                this.remaining = end - begin + remaining;
            }
        }
    }
}

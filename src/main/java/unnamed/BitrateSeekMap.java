/*
 * Maps byte positions to playback times at a constant average bitrate, from startPosition up to
 * totalBytes. The constructor fixes dataLength and durationUs; getSeekPoints turns a time into a
 * block-aligned byte offset and returns one or two points, each timed by computeTimeUs.
 */
package unnamed;

public abstract class BitrateSeekMap implements SeekIndex {

    final public long startPosition;
    final public long dataLength;
    final public long durationUs;
    final public int bitrate;
    final public int blockSize;
    final public long totalBytes;

    public BitrateSeekMap( long totalBytes, long startPosition, int avgBitrate, int blockSize ) {

        this.totalBytes = totalBytes;
        this.startPosition = startPosition;
        // A blockSize of -1 becomes 1, so offsets are then aligned to single bytes.
        this.blockSize = blockSize == -1 ? 1 : blockSize;
        this.bitrate = avgBitrate;

        // A totalBytes of -1 leaves dataLength at -1, so the map is unseekable and every seek goes
        // to startPosition.
        if ( totalBytes != -1L ) {

            this.dataLength = totalBytes - startPosition;
            this.durationUs = computeDurationUs(totalBytes, startPosition, avgBitrate);

        } else {

            this.dataLength = -1L;
            this.durationUs = -9223372036854775807L;
        }
    }

    public long computeTimeUs( long position ) {

        return computeDurationUs(position, startPosition, bitrate);
    }

    @Override
    public boolean isSeekable() {

        return dataLength != -1L;
    }

    @Override
    public long getDurationUs() {

        return durationUs;
    }

    @Override
    public SeekResult getSeekPoints(long timeUs) {

        if (dataLength == -1L) {
            return new SeekResult( new SeekPosition(0, startPosition));
        }

        // 선형 보간을 위해 시간별로 요청됩니다.
        long positionOffset = timeUs * bitrate / 8000000L;

        // 블록 크기에 따라 오프셋을 정렬합니다.
        long positionOffsetAlignedToBlockSize = Numbers.constrainValue(positionOffset / blockSize * blockSize, 0L, dataLength - blockSize);

        // Example with start 0: 10 s at 128000 bits/s is 160000 bytes, which blockSize 417 aligns
        // down to 159711, timed at 9981937 us.
        long targetPosition = startPosition + positionOffsetAlignedToBlockSize;
        long targetTimeUs = computeTimeUs(targetPosition);

        SeekPosition seekSeekPoints = new SeekPosition(targetTimeUs, targetPosition);
        // That time is before the request, so if the next block starts below totalBytes a second
        // point is added, here 160128 bytes at 10008000 us.
        if (targetTimeUs >= timeUs || targetPosition + blockSize >= totalBytes) {

            return new SeekResult(seekSeekPoints);

        } else {

            long secondSeekPosition = targetPosition + blockSize;
            long secondSeekTimeUs = computeTimeUs(secondSeekPosition);
            SeekPosition secondSeekPoints = new SeekPosition(secondSeekTimeUs, secondSeekPosition);

            return new SeekResult(seekSeekPoints, secondSeekPoints);
        }
    }

    /**
     * Negative spans count as 0; a bitrate of 0 throws ArithmeticException.
     */
    public static long computeDurationUs(long dataLength, long position, int bitrate) {

        return Math.max(0L, dataLength - position) * 8L * 1000000L / bitrate;
    }
}

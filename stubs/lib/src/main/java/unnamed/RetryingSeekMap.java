package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;

/**
 * Stands for the anonymous SeekMap that ExoPlayer's StartOffsetExtractorOutput (the project's copy
 * is RetryingConnection) hands to its delegate; an inner class of the library with no public name.
 * It answers like the wrapped seek map, with every seek position moved on by the output's start
 * offset (RetryingConnection.timeout), because the wrapped map counts bytes from that offset.
 */
public final class RetryingSeekMap implements SeekMap {
    private final RetryingConnection output;
    private final SeekMap seekMap;

    public RetryingSeekMap(RetryingConnection output, SeekMap seekMap) {
        this.output = output;
        this.seekMap = seekMap;
    }

    @Override
    public boolean isSeekable() {
        return seekMap.isSeekable();
    }

    @Override
    public long getDurationUs() {
        return seekMap.getDurationUs();
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        SeekPoints points = seekMap.getSeekPoints(timeUs);
        return new SeekPoints(shift(points.first), shift(points.second));
    }

    private SeekPoint shift(SeekPoint point) {
        return new SeekPoint(point.timeUs, point.position + output.timeout);
    }
}

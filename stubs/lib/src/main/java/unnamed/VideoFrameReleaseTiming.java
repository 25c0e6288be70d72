package unnamed;

/**
 * Stands for ExoPlayer's VideoFrameReleaseHelper as read by its display refresh-rate callback
 * (MultiCallback kind 9): the vsync fields it sets are private in the library.
 */
public class VideoFrameReleaseTiming {
    public long vsyncDurationNs = -9223372036854775807L;
    public long vsyncOffsetNs = -9223372036854775807L;
}

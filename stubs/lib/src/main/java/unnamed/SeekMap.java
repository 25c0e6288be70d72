package unnamed;

/**
 * Stands for the Seeker interface of ExoPlayer's MP3 extractor
 * (com.google.android.exoplayer2.extractor.mp3), which is package-private. A seek map that also
 * turns a byte position of the stream back into a time and knows where the audio data ends.
 * SegmentSeekMap (the project's copy of the VBRI seeker) implements it.
 */
public interface SeekMap extends com.google.android.exoplayer2.extractor.SeekMap {
    /** The time, in microseconds, of the audio at the given byte position. */
    long getPositionForTime(long position);

    /** The byte position where the audio data ends. */
    long getDataEnd();
}

package unnamed;

/**
 * Stands for ExoPlayer's SubtitleOutputBuffer as CompositeCallback kind 10 clears it: its subtitle
 * field is private in the library.
 */
public class SubtitleBuffer extends ReleasableBuffer {
    public Object subtitle;
}

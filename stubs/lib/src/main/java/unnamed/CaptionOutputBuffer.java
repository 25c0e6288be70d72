package unnamed;

/**
 * Stands for ExoPlayer's CeaDecoder.CeaOutputBuffer (CompositeCallback kind 10): the real class is
 * package-private in the library.
 */
public class CaptionOutputBuffer extends SubtitleBuffer {
}

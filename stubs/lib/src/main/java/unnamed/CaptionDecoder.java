package unnamed;

import java.util.ArrayDeque;

/**
 * Stands for ExoPlayer's CeaDecoder (CompositeCallback kind 10 puts released output buffers back
 * into its pool): the real class is package-private and its pool is a private field.
 */
public class CaptionDecoder {
    public final ArrayDeque<CaptionOutputBuffer> availableOutputBuffers = new ArrayDeque<>();
}

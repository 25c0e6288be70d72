package unnamed;

/**
 * Stands for ExoPlayer's MediaCodecUtil.ScoreProvider (MultiCallback kind 7, scoring a decoder by
 * whether it supports a format): the real interface is package-private in the library.
 */
public interface Scorer {
    int test(Object item);
}

package unnamed;

import android.media.MediaCodec;

/**
 * Stands for ExoPlayer's CryptoInfo.PatternHolderV24, a private nested class of
 * com.google.android.exoplayer2.decoder.CryptoInfo (the project's copy is CryptoInfoHolder). It
 * wraps the platform MediaCodec.CryptoInfo together with an encryption pattern (API 24 and above),
 * which starts empty (no encrypted and no clear blocks). The second constructor argument is the library's synthetic access marker, always
 * null.
 */
public final class CryptoPatternHolder {
    public final MediaCodec.CryptoInfo info;
    public final MediaCodec.CryptoInfo.Pattern pattern;

    public CryptoPatternHolder(MediaCodec.CryptoInfo info, Object marker) {
        this.info = info;
        this.pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }
}

package unnamed;

import android.media.MediaCodec;
import com.google.android.exoplayer2.util.Util;

/**
 * Holds the values of a {@link MediaCodec.CryptoInfo} together with the platform object itself.
 */
public final class CryptoInfoHolder {

    // Only created on API 24 and above.
    public final CryptoPatternHolder wrapper;
    public final MediaCodec.CryptoInfo info;

    public int[] numBytesOfEncryptedData;
    public int[] numBytesOfClearData;
    public byte[] key;
    public byte[] iv;
    public int mode;

    public int numSubSamples;
    public int encryptedBlocks;
    public int clearBlocks;

    public CryptoInfoHolder() {
        info = new MediaCodec.CryptoInfo();

        // The platform object is created first because the pattern holder wraps it; below API 24
        // this field stays null, so check before use.
        wrapper = Util.SDK_INT >= 24 ? new CryptoPatternHolder(info, null) : null;
    }
}

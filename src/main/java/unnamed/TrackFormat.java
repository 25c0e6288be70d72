/*
 * Mutable record of one track's properties, filled field by field during parsing and read
 * afterwards. Apart from its defaults, its only logic is requireCodecPrivate. The constructor
 * ignores its argument, so every instance starts with the same defaults.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.extractor.TrackOutput;
import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

public final class TrackFormat {
    public int number;
    public TrackOutput.CryptoData cryptoData;
    public TrackOutput output;
    public DrmInitData drmInfo;
    public String name;
    public SampleRechunker sampleRechunker;
    public boolean hasContentEncryption;
    public byte[] sampleStrippedBytes;
    public int type;
    public String codecId;
    public byte[] codecPrivate;
    public int defaultSampleDurationNs;
    public boolean flagForced;
    public int maxBlockAdditionId;
    public byte[] extraData;
    public int blockAdditionType;
    public int nalUnitLengthFieldLength;
    /**
     * Video dimensions, display size, projection type, stereo mode and colour fields start at -1,
     * and hasColorInfo stays false until a parser sets it.
     */
    public int width = -1;
    public int height = -1;
    public int displayWidth = -1;
    public int displayHeight = -1;
    public int displayUnit = 0;
    public int projectionType = -1;
    public float projectionPoseYaw = 0.0F;
    public float projectionPosePitch = 0.0F;
    public float projectionPoseRoll = 0.0F;
    public byte[] projectionData = null;
    public int stereoMode = -1;
    public boolean hasColorInfo = false;
    public int colorSpace = -1;
    public int colorTransfer = -1;
    public int colorRange = -1;
    /**
     * The luminance defaults are 1000 and 200. Audio defaults to one channel at 8000 Hz, with
     * language "eng" and flagDefault true.
     */
    public int maxContentLuminance = 1000;
    public int maxFrameAverageLuminance = 200;
    public float primaryRChromaticityX = -1.0F;
    public float primaryRChromaticityY = -1.0F;
    public float primaryGChromaticityX = -1.0F;
    public float primaryGChromaticityY = -1.0F;
    public float primaryBChromaticityX = -1.0F;
    public float primaryBChromaticityY = -1.0F;
    public float whitePointChromaticityX = -1.0F;
    public float whitePointChromaticityY = -1.0F;
    public float maxMasteringLuminance = -1.0F;
    public float minMasteringLuminance = -1.0F;
    public int channelCount = 1;
    public int audioBitDepth = -1;
    public int sampleRate = 8000;
    public long codecDelayNs = 0L;
    public long seekPreRollNs = 0L;
    public boolean flagDefault = true;
    public String language = "eng";

    public TrackFormat(MatroskaAccessMarker accountHelper) {
    }

    @EnsuresNonNull({"codecPrivate"})
    public final byte[] requireCodecPrivate(String codecId) {
        try {
            if (this.codecPrivate == null) {
                throw new ParserException("Missing CodecPrivate for codec ".concat(String.valueOf(codecId)));
            } else {
                return this.codecPrivate;
            }
        } catch (Throwable thrown) {
            // The checked ParserException is caught and passed to rethrow, so the method does not
            // need to declare it. The leading throw only tells the compiler that this path ends.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the cast is erased at runtime,
        // so the original exception object propagates unchanged.
        throw (T) thrown;
    }
}

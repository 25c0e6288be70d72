/*
 * Immutable description of an audio stream by sample rate, channel count and encoding, with the
 * byte size of one frame worked out once in the constructor and kept alongside them.
 */
package unnamed;
import com.google.android.exoplayer2.util.Util;

public final class AudioFormat {
    /**
     * Every field is -1 here, so it marks a format that is not set.
     */
    public static final AudioFormat UNSET = new AudioFormat(-1, -1, -1);
    public final int bytesPerFrame;
    public final int channelCount;
    public final int encoding;
    public final int sampleRate;

    public AudioFormat(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
        // Only linear PCM has a fixed frame size, e.g. 16-bit stereo gives 2 bytes × 2 channels =
        // 4; any other encoding stores -1.
        this.bytesPerFrame = Util.isEncodingLinearPcm(encoding) ? Util.getPcmFrameSize(encoding, channelCount) : -1;
    }

    public String toString() {
        int i = this.sampleRate;
        int i2 = this.channelCount;
        int i3 = this.encoding;
        StringBuilder sb = new StringBuilder(83);
        sb.append("AudioFormat[sampleRate=");
        sb.append(i);
        sb.append(", channelCount=");
        sb.append(i2);
        sb.append(", encoding=");
        sb.append(i3);
        sb.append(']');
        return sb.toString();
    }
}

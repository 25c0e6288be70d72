/*
 * Holds four audio attribute ints (content type, flags, usage and allowed capture policy). It
 * turns them into either an ExoPlayer AudioAttributes, built fresh on each call, or a platform
 * android.media.AudioAttributes, built once and cached. The cache is the public mutable field
 * audioAttributes, and equals and hashCode ignore it, comparing only the four ints.
 */
package unnamed;

import android.media.AudioAttributes;

public final class AudioAttributesCompat implements AudioAttributesSource {
    /**
     * Shared default with content type 0, flags 0, usage 1 and capture policy 1; it equals any
     * instance built from the same four values.
     */
    public static final AudioAttributesCompat DEFAULT = new AudioAttributesCompat(0, 0, 1, 1, null);
    /**
     * Null until the first getAudioAttributes call fills it; later calls return the same object.
     */
    public AudioAttributes audioAttributes;
    public final int contentType;
    public final int flags;
    public final int usage;

    public final int allowedCapturePolicy;

    public AudioAttributesCompat(int contentType, int flags, int usage, int allowedCapturePolicy) {
        this(contentType, flags, usage, allowedCapturePolicy, null);
    }

    public AudioAttributesCompat(int contentType, int flags, int usage, int allowedCapturePolicy, Object marker) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
    }

    /** These attributes as ExoPlayer's own AudioAttributes, for the player. */
    @Override
    public com.google.android.exoplayer2.audio.AudioAttributes toAudioAttributes() {
        return new com.google.android.exoplayer2.audio.AudioAttributes.Builder()
                .setContentType(this.contentType)
                .setFlags(this.flags)
                .setUsage(this.usage)
                .setAllowedCapturePolicy(this.allowedCapturePolicy)
                .build();
    }

    public AudioAttributes getAudioAttributes() {
        if (this.audioAttributes == null) {
            AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(this.contentType).setFlags(this.flags).setUsage(this.usage);
            // The platform capture-policy setter exists only from API 29, so on older platforms
            // the built object omits that value.
            if (PlatformUtil.SDK_INT >= 29) {
                builder.setAllowedCapturePolicy(this.allowedCapturePolicy);
            }
            this.audioAttributes = builder.build();
        }
        return this.audioAttributes;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || AudioAttributesCompat.class != obj.getClass()) {
            return false;
        }
        AudioAttributesCompat audioAttributesCompat = (AudioAttributesCompat) obj;
        if (!(this.contentType == audioAttributesCompat.contentType && this.flags == audioAttributesCompat.flags && this.usage == audioAttributesCompat.usage && this.allowedCapturePolicy == audioAttributesCompat.allowedCapturePolicy)) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier hash seeded with 527 (17 times 31); for DEFAULT, 527×31 = 16337, ×31 =
        // 506447, +1 = 506448, ×31 = 15699888, +1 gives 15699889.
        return ((((((this.contentType + 527) * 31) + this.flags) * 31) + this.usage) * 31) + this.allowedCapturePolicy;
    }
}

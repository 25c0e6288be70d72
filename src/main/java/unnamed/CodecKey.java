/*
 * Value key built from a codec's parameters: secure, tunneling, format, a name, softwareOnly,
 * adaptivity, size, frame rate and bitrate. equals and hashCode cover all ten fields, so it can
 * index hash-based maps. name is the only mutable field, and changing it on a key already stored
 * in such a map changes its hash.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class CodecKey {
    public final boolean secure;
    public final boolean tunneling;
    public final int frameRate;
    public final boolean softwareOnly;
    public final boolean isAdaptive;
    public final int format;
    public final int width;
    public final int height;
    public final int bitrate;
    /**
     * Not set by the constructor, so it starts null; equals and hashCode treat null as an ordinary
     * value.
     */
    public String name;

    public CodecKey(boolean secure, boolean tunneling, int format, boolean softwareOnly, boolean isAdaptive, int width, int height, int frameRate, int bitrate) {
        this.secure = secure;
        this.tunneling = tunneling;
        this.format = format;
        this.softwareOnly = softwareOnly;
        this.isAdaptive = isAdaptive;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.bitrate = bitrate;
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        // Compares the exact runtime class rather than using instanceof.
        if (obj == null || !Intrinsics.areEqual(CodecKey.class, obj.getClass())) {
            return false;
        }

        CodecKey other = ((CodecKey) obj);

        if (secure != other.secure || tunneling != other.tunneling || format != other.format
                || !Intrinsics.areEqual(name, other.name) || softwareOnly != other.softwareOnly || isAdaptive != other.isAdaptive || width != other.width || height != other.height || frameRate != other.frameRate || bitrate != other.bitrate) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier chain over the fields in the same order as equals, counting each
        // boolean as 1 or 0 and a null name as 0.
        int result = (((secure ? 1 : 0) * 31 + (tunneling ? 1 : 0)) * 31 + format) * 31;
        String str = name;
        return ((((((result + (str != null ? str.hashCode() : 0)) * 31 + (softwareOnly ? 1 : 0)) * 31 + (isAdaptive ? 1 : 0))
                * 31 + width) * 31 + height) * 31 + frameRate) * 31 + bitrate;
    }
}

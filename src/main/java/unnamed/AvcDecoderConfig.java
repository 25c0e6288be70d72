package unnamed;

import java.util.ArrayList;
import java.util.List;

/** AVC configuration data. */
public final class AvcDecoderConfig {

    /**
     * Reads the next length-prefixed unit from the buffer and returns it preceded by {@code Oh.a}.
     *
     * @param buffer Buffer from which to read the unit.
     * @return The contents of the unit, with the {@code Oh.a} prefix.
     */
    public static byte[] readNalUnit(T10 buffer) {
        // The length is read first. The offset is taken after that read and before E(length) skips
        // past the unit, so it marks the unit's first byte. For example, a 5-byte unit with a
        // 4-byte prefix yields a 9-byte array.
        int length = buffer.x();
        int offset = buffer.a;
        buffer.E(length);
        byte[] bytes = buffer.a_3;
        byte[] buffers = Oh.a;
        byte[] data = new byte[buffers.length + length];
        System.arraycopy(buffers, 0, data, 0, buffers.length);
        System.arraycopy(bytes, offset, data, buffers.length, length);
        return data;
    }
    public static AvcDecoderConfig parse(T10 decoderConfigurationRecord)
        throws U10 {
        try {
            // Skip the four leading header bytes.
            decoderConfigurationRecord.E(4);
            int nalUnitLengthFieldLength =
                (decoderConfigurationRecord.s() & 0x3) + 1;
            if (nalUnitLengthFieldLength == 3) {
                throw new IllegalStateException();
            }
            // Only the low five bits count, so at most 31 of these units are read. The count read
            // below uses the whole byte.
            int spsCount = decoderConfigurationRecord.s() & 0x1F;
            List<byte[]> initializationData = new ArrayList<>();
            for (int i = 0; i < spsCount; i++) {
                initializationData.add(readNalUnit(decoderConfigurationRecord));
            }
            int ppsCount = decoderConfigurationRecord.s();
            for (int i = 0; i < ppsCount; i++) {
                initializationData.add(readNalUnit(decoderConfigurationRecord));
            }

            int width = -1;
            int height = -1;
            float pixelWidthHeightRatio = 1;
            String codecs = null;
            // Size, ratio and codecs come only from the first unit. If the count is zero they stay
            // at -1, -1, 1 and null.
            if (spsCount > 0) {
                byte[] sps = initializationData.get(0);
                LU spsData =
                    MU.d(
                        initializationData.get(0), nalUnitLengthFieldLength, sps.length);
                width = spsData.e;
                height = spsData.f;
                pixelWidthHeightRatio = spsData.a_3;
                codecs = Oh.a(spsData.a, spsData.b, spsData.c);
            }

            return new AvcDecoderConfig(
                    initializationData,
                    nalUnitLengthFieldLength,
                    width,
                    height,
                    pixelWidthHeightRatio,
                    codecs);
        } catch (
                ArrayIndexOutOfBoundsException e) {
            throw new U10("Error parsing AVC config", e);
        }
    }

    public final String codecs;

    public AvcDecoderConfig(
            List<byte[]> initializationData,
            int nalUnitLengthFieldLength,
            int width,
            int height,
            float pixelWidthHeightRatio,
            String codecs) {
        this.parameterSets = initializationData;
        this.nalLengthSize = nalUnitLengthFieldLength;
        this.width = width;
        this.height = height;
        this.pixelAspectRatio = pixelWidthHeightRatio;
        this.codecs = codecs;
    }

    /** The units read from the configuration record. */
    public final List<byte[]> parameterSets;

    /** The length in bytes of the length field that precedes each unit. */
    public final int nalLengthSize;

    /** The width, or -1 if the width is unknown. */
    public final int width;

    /** The height, or -1 if the height is unknown. */
    public final int height;

    /** The pixel width to height ratio. */
    public final float pixelAspectRatio;
}

/*
 * Immutable holder for parsed Vorbis setup data: the identification header, the raw bytes, an
 * array of entries and a count, all set once.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.VorbisUtil;

public final class ChunkData {

    public final VorbisUtil.VorbisIdHeader format;
    public final byte[] data;
    public final SettingsFlags[] entries;
    public final int count;

    public ChunkData(VorbisUtil.VorbisIdHeader format, VorbisUtil.CommentHeader comments, byte[] data, SettingsFlags[] entries, int count) {
        this.format = format;
        this.data = data;
        this.entries = entries;
        this.count = count;
    }
}

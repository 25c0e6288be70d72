package unnamed;

public final class ChunkData {

    public final HeaderInfo format;
    public final byte[] data;
    public final SettingsFlags[] entries;
    public final int count;

    /**
     * Holds values as passed. The arrays are stored without copying.
     */
    public ChunkData(HeaderInfo format, CommentInfo comments, byte[] data, SettingsFlags[] entries, int count) {
        this.format = format;
        this.data = data;
        this.entries = entries;
        this.count = count;
    }
}

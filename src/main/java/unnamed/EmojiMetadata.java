/*
 * Reads one emoji entry from a FlatBuffers-style metadata list, picked by its index in the
 * source's list. Each getter first calls getBuffer, which repoints a per-thread reusable table at
 * this entry. The getter then resolves a field through the table's vtable offset, and a missing
 * field yields 0.
 */
package unnamed;

import java.nio.ByteBuffer;

public class EmojiMetadata {

    /**
     * Holds one ReusableTable per thread. The same table is repointed for every EmojiMetadata read
     * on that thread, so a table returned by getBuffer stays valid only until the next getBuffer
     * call on the thread.
     */
    public static final ThreadLocal bufferCache = new ThreadLocal<>();
    public final MetadataSource source;
    public final int index;
    public volatile int cachedIndex = 0;

    public EmojiMetadata(MetadataSource source, int index) {
        this.source = source;
        this.index = index;
    }

    public int getCodepoint(int index) {
        FlatTable table = getBuffer();
        // fieldOffset returns 0 when the entry has no codepoint vector, and the method then
        // returns 0.
        int offset = table.fieldOffset(16);
        if (offset != 0) {
            ByteBuffer buffer = table.buffer;
            int vectorRef = offset + table.position;
            // skip the vector's length prefix and read the int entry at the given index
            return buffer.getInt(index * 4 + (buffer.getInt(vectorRef) + vectorRef + 4));
        }
        return 0;
    }

    public int getCodepointCount() {
        FlatTable table = getBuffer();
        int offset = table.fieldOffset(16);
        if (offset != 0) {
            int vectorRef = offset + table.position;
            // The field holds a relative offset to the vector, and the first int at the vector's
            // position is its element count.
            int vectorPos = table.buffer.getInt(vectorRef) + vectorRef;
            return table.buffer.getInt(vectorPos);
        }
        return 0;
    }

    public short getFlags() {
        FlatTable table = getBuffer();
        int offset = table.fieldOffset(14);
        // A missing flags field reads as 0.
        return offset != 0 ? table.buffer.getShort(offset + table.position) : 0;
    }

    public int getId() {
        FlatTable table = getBuffer();
        int offset = table.fieldOffset(4);
        return offset != 0 ? table.buffer.getInt(offset + table.position) : 0;
    }

    public final ReusableTable getBuffer() {
        ThreadLocal bufferCache = EmojiMetadata.bufferCache;
        ReusableTable reusable = (ReusableTable) bufferCache.get();
        if (reusable == null) {
            reusable = new ReusableTable();
            bufferCache.set(reusable);
        }
        FlatTable metadata = (MetadataListTable) this.source.metadataList;
        int index = this.index;
        // If the metadata list lacks its vector field, the table is returned without being
        // repointed.
        int offset = metadata.fieldOffset(6);
        if (offset != 0) {
            int vectorRef = offset + metadata.position;
            // Each list element is a 4-byte relative offset. Adding that offset to the element's
            // own position gives the entry table's absolute position.
            int entryRef = index * 4 + (metadata.buffer.getInt(vectorRef) + vectorRef + 4);
            // point the per-thread table at this entry of the metadata list
            reusable.reset(metadata.buffer.getInt(entryRef) + entryRef, metadata.buffer);
        }
        return reusable;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("");
        // Output is the object's default text, then the id in hex, then each codepoint in hex
        // followed by a space. Every call here repeats the getBuffer lookup.
        sb.append(Integer.toHexString(getId()));
        sb.append(", codepoints:");
        int length = getCodepointCount();
        for (int j = 0; j < length; j++) {
            sb.append(Integer.toHexString(getCodepoint(j)));
            sb.append(" ");
        }
        return sb.toString();
    }
}

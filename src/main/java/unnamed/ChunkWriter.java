/*
 * Copies one keyed entry from a sparse map into another and returns the advanced offset.
 */
package unnamed;

public abstract class ChunkWriter {
    public static int copyEntry(LongSparseMap chunkPos, int chunkIndex, LongSparseMap buffers, Object chunkData, int offset, int readSize) {
        // Runs gc before keys is read by chunkIndex.
        if (chunkPos.garbage) {
            chunkPos.gc();
        }
        buffers.put(chunkPos.keys[chunkIndex], chunkData);
        // E.g. offset 100 with readSize 20 returns 120.
        return offset + readSize;
    }
}

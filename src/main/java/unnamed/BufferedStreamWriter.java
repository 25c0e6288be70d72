/*
 * Per-destination writing state: a DispatchingCallback wrapping the given BufferWriter, a
 * BufferStore of buffers, an unwritten-buffer record and a buffer size.
 */
package unnamed;

public final class BufferedStreamWriter implements StreamWriter {
    public DispatchingCallback bufferPool;
    public int bufferSize;
    public BufferStore buffers;
    public final DestinationStream destinationStream;
    public androidx.fragment.app.a unwrittenBufferInfos;

    public BufferedStreamWriter(DestinationStream owner, BufferWriter bufferWriter) {
        this.bufferPool = new DispatchingCallback(bufferWriter);
        this.unwrittenBufferInfos = new androidx.fragment.app.a();
        this.buffers = new BufferStore();
        // 1048576 bytes is 1024 × 1024, i.e. 1 MiB.
        this.bufferSize = 1048576;
        this.destinationStream = owner;
    }
}

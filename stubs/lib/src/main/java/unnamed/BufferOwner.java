package unnamed;

/**
 * Stands for ExoPlayer's OutputBuffer.Owner as CeaDecoder implements it with
 * `this::releaseOutputBuffer` (CompositeCallback kind 10): CeaDecoder and its output buffers are
 * package-private, so the hub cannot own them through the public interface.
 */
public interface BufferOwner {
    void onAttach(ReleasableBuffer buffer);
}

package unnamed;

/**
 * Stands for ExoPlayer's decoder Buffer as CompositeCallback kind 10 clears it: its flags field is
 * private in the library.
 */
public class ReleasableBuffer {
    public int flags;
}

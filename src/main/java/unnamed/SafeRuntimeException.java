package unnamed;

public final class SafeRuntimeException extends RuntimeException {

    // The metadata argument is not kept.
    public SafeRuntimeException(String str, FileMetadata metadata) {
        // Only the message reaches the superclass, and no cause is set.
        super(str);
    }
}

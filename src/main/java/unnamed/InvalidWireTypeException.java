package unnamed;

/**
 * Thrown when a protocol message tag carries a wire type that is not valid.
 */
public final class InvalidWireTypeException extends MalformedMessageException
{
    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}

/*
 * Unchecked exception that carries a message and, optionally, the underlying cause.
 */
package unnamed;

public class InternalException extends RuntimeException {
    public InternalException(String message) { super(message); }
    public InternalException(String message, Throwable cause) { super(message, cause); }
}

/*
 * Checked exception that carries a message and, through the second constructor, the underlying
 * cause.
 */
package unnamed;

public class ProcessException extends Exception {
    public ProcessException(String message) {
        super(message);
    }

    public ProcessException(String message, Throwable e) {
        super(message, e);
    }
}

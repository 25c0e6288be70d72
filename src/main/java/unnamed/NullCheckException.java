/*
 * NullPointerException subclass offering a no-argument constructor and a message constructor.
 */
package unnamed;

public class NullCheckException extends NullPointerException {
    public NullCheckException() {
    }

    public NullCheckException(String message) {
        super(message);
    }
}

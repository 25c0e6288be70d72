/*
 * Checked exception with two constructors. The message form passes the message to Exception and
 * then rejects a null or empty message through Preconditions.checkNotEmpty.
 */
package unnamed;

public class ValidationException extends Exception {
    public ValidationException(int exceptionCode) {
    }

    public ValidationException(String message, int exceptionCode) {
        super(message);
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(message, "Detail message must not be empty");
    }
}

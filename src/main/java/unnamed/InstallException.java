/*
 * Unchecked exception whose message carries a numeric install error code.
 */
package unnamed;

public class InstallException extends RuntimeException {
    public InstallException(int n) {
        super("Install Error: " + n);
    }
}

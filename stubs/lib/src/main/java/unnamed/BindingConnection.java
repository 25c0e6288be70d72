package unnamed;

/**
 * Stands for Play services cloud-messaging's package-private messenger connection as
 * BindingCallback drives it: state 1 while it binds; fail ends the connection (state 4) and keeps
 * the failure's code and message.
 */
public final class BindingConnection {
    public int state;
    public int failureCode;
    public String failureMessage;

    public synchronized void fail(int code, String message) {
        if (state == 4) {
            return;
        }
        state = 4;
        failureCode = code;
        failureMessage = message;
    }
}

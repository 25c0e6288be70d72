/*
 * Runnable that reports a failure on its owner connection. Mode 0 fails with code 1 only while the
 * connection is still in state 1; every other mode fails with code 2 unconditionally.
 */
package unnamed;

public final class BindingCallback implements Runnable {
    public final int mode;
    public final BindingConnection owner;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                BindingConnection connection = this.owner;
                // Locking the connection keeps the state check and the fail call together against
                // other code that locks the same connection.
                synchronized (connection) {
                    if (connection.state == 1) {
                        connection.fail(1, "Timed out while binding");
                    }
                }
                return;
            default:
                this.owner.fail(2, "Service disconnected");
                return;
        }
    }

    public BindingCallback(BindingConnection connection, int i) {
        this.mode = i;
        if (i != 1) {
            this.owner = connection;
        } else {
            this.owner = connection;
        }
    }
}

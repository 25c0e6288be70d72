/*
 * Handles a connection-failed event by requiring non-null address and proxy, then logging the
 * call's a_8 together with the exception text.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

public final class ConnectionFailureLogger extends Iv {
    @Override
    public void a(Ye call, InetSocketAddress inetSocketAddress, Proxy proxy, n50 protocol, IOException ioException) {
        jP.j(inetSocketAddress, "inetSocketAddress");
        jP.j(proxy, "proxy");
        Sj0.a.m("Connection failed for " + ((M60) call).a_8 + "\n" + ioException);
    }
}

/*
 * Decides whether an SSLSocket matches, then builds an OkHttp platform adapter for it.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {
    boolean matchesSocket(SSLSocket socket);

    okhttp3.internal.platform.android.SocketAdapter createAdapter(SSLSocket ssl) throws NoSuchMethodException;
}

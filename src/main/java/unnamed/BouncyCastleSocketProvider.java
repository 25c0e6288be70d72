package unnamed;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLSocket;

/**
 * Matches Bouncy Castle [SSLSocket] instances and creates an adapter for them.
 */
public final class BouncyCastleSocketProvider implements Yp {
    @Override
    public boolean a(SSLSocket sslSocket) {
        Hd companion = okhttp3.internal.platform.a.a;
        // A socket matches only when the platform flag a_6 is set and the socket is a BCSSLSocket.
        return okhttp3.internal.platform.a.a_6 && (sslSocket instanceof BCSSLSocket);
    }

    @Override
    public Xe0 b(SSLSocket sslSocket) {
        // The socket argument is unused, and every call returns a new Jd.
        return new Jd();
    }
}

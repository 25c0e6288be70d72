package unnamed;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptPlatformSocketAdapter implements SocketAdapter {
    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        okhttp3.internal.platform.b platformInstance = okhttp3.internal.platform.d.a;
        // A socket matches only when the static flag is set and Conscrypt recognises the socket as
        // its own.
        return okhttp3.internal.platform.d.a_6 && Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public PlatformSocketAdapter createAdapter(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        // Returns a new adapter on each call, and the socket argument is not used.
        return new ConscryptSocketAdapter();
    }
}

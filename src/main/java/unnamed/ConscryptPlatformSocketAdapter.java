/*
 * Lets OkHttp's platform code find out whether an SSL socket is a Conscrypt socket and, if it is,
 * obtain a ConscryptSocketAdapter for it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.ConscryptPlatform;
import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptPlatformSocketAdapter implements SocketAdapter {
    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        ConscryptPlatform.Companion platformInstance = ConscryptPlatform.Companion;
        // Conscrypt.isConscrypt is reached only when the platform reports Conscrypt support.
        return platformInstance.isSupported() && Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public okhttp3.internal.platform.android.SocketAdapter createAdapter(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        // A new adapter is created on each call; the socket is only null-checked.
        return new ConscryptSocketAdapter();
    }
}

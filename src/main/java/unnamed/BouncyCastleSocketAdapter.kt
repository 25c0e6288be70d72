/*
 * Adapts Bouncy Castle JSSE sockets for ALPN. configureProtocols writes the filtered protocol
 * names into the socket's parameters, and getSelectedProtocol reads back the protocol the
 * handshake picked, treating null or empty as none.
 */
package unnamed

import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastleSocketAdapter : PlatformSocketAdapter {
    override fun isSupported(sslSocket: SSLSocket): Boolean = sslSocket is BCSSLSocket

    override fun configureProtocols(sslSocket: SSLSocket, hostname: String, protocols: List<Protocol>) {
        if (isSupported(sslSocket)) {
            val bcSocket = sslSocket as BCSSLSocket
            val params = bcSocket.parameters
            params.applicationProtocols = ProtocolNames.toProtocolNames(protocols).toTypedArray()
            // The parameters are changed on a copy, so the new list only takes effect through this
            // setter.
            bcSocket.parameters = params
        }
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // This casts without calling isSupported, so the socket must be a BCSSLSocket.
        val applicationProtocol = (sslSocket as BCSSLSocket).applicationProtocol
        return when {
            applicationProtocol.isNullOrEmpty() -> null
            else -> applicationProtocol
        }
    }

    override fun isAvailable(): Boolean = okhttp3.internal.platform.a.a_6

    companion object {
        @JvmField
        val FACTORY: SocketAdapterFactory = BouncyCastleSocketProvider()
    }
}

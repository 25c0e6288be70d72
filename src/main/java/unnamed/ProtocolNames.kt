/*
 * Turns OkHttp protocol lists into names and length-prefixed bytes for ALPN, dropping HTTP/1.0,
 * and reports whether the VM is Dalvik.
 */
package unnamed

import okio.Buffer
import okhttp3.Protocol

object ProtocolNames {
    fun toProtocolNames(protocols: List<Protocol>): List<String> {
        val nonDefaultProtocols = ArrayList<Protocol>()
        for (protocol in protocols) {
            if (protocol !== Protocol.HTTP_1_0) {
                nonDefaultProtocols.add(protocol)
            }
        }
        val result = ArrayList<String>(nonDefaultProtocols.size)
        for (protocol in nonDefaultProtocols) {
            result.add(protocol.toString())
        }
        return result
    }

    fun encodeProtocols(protocols: List<Protocol>): ByteArray {
        val out = Buffer()
        val iterator: Iterator<*> = toProtocolNames(protocols).iterator()
        while (iterator.hasNext()) {
            val s = iterator.next() as String
            // Each name is written as one length byte followed by its UTF-8 text. For example,
            // [HTTP_1_1, HTTP_2] becomes 8, "http/1.1", 2, "h2".
            out.writeByte(s.length)
            out.writeUtf8(s)
        }
        return out.readByteArray()
    }

    fun isDalvik(): Boolean = "Dalvik" == System.getProperty("java.vm.name")

}

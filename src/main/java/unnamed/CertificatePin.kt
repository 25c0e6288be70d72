/*
 * Turns a certificate into a pin string: toPin hashes the encoded public key with sha256 and puts
 * "sha256/" in front of the Base64 digest.
 */
package unnamed

import okio.ByteString.Companion.toByteString
import okio.ByteString
import java.security.cert.Certificate
import java.security.cert.X509Certificate

class CertificatePin {

    fun toPin(certificate : Certificate) : String {
        // The cast requires an X.509 certificate, and any other type throws ClassCastException.
        return "sha256/${sha256(certificate as X509Certificate).base64()}"
    }

    // SHA-256 hash of the certificate's encoded public key
    fun sha256(certificate : X509Certificate) : ByteString {
        val publicKey = certificate.publicKey
        val publicKeyBytes = publicKey.encoded
        return publicKeyBytes.toByteString().sha256()
    }
}

/*
 * Supplies a certificate chain for one hostname when invoked, passing the stored chain through the
 * owner's cleaner when one is set.
 */
package unnamed

import java.security.cert.Certificate
import java.security.cert.X509Certificate

class CleanedChainSupplier : Lambda<List<Certificate>>, Listener {

    private val owner : CertificateTrustHolder
    private val certificates : List<Certificate>
    private val hostname : String

    constructor(owner : CertificateTrustHolder, certificates : List<Certificate>, hostname : String) : super(0) {
        this.owner = owner
        this.certificates = certificates
        this.hostname = hostname
    }

    override fun invoke() : List<Certificate> {
        // The original chain is used when the cleaner is null or clean returns null. Each entry is
        // cast to X509Certificate, so a non-X.509 entry throws.
        return (owner.cleaner?.clean(certificates, hostname) ?: certificates).map { it as X509Certificate }
    }
}

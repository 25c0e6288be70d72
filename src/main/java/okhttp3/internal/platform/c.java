/*
 * Conscrypt hostname verifier whose verify returns false for every host name and session; one
 * shared instance is kept in a.
 */
package okhttp3.internal.platform;

import javax.net.ssl.SSLSession;

import org.conscrypt.ConscryptHostnameVerifier;

public final class c implements ConscryptHostnameVerifier {
    public static final c a = new c();

    @Override
    public boolean verify(String s, SSLSession sslSession) {
        return false;
    }
}

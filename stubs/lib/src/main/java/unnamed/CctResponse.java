package unnamed;

import java.net.URL;

/**
 * Stands for datatransport's CctTransportBackend.HttpResponse (CallbackDispatcher kind 7): the
 * real class is package-private in the library.
 */
public final class CctResponse {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public CctResponse(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}

package unnamed;

import java.net.URL;

/**
 * Stands for datatransport's CctTransportBackend.HttpRequest (CallbackDispatcher kind 7): the real
 * class is package-private in the library.
 */
public final class CctRequest {
    public final URL url;
    public final Object body;
    public final String apiKey;

    public CctRequest(URL url, Object body, String apiKey) {
        this.url = url;
        this.body = body;
        this.apiKey = apiKey;
    }
}

package unnamed;

import com.google.firebase.encoders.DataEncoder;

/**
 * Stands for datatransport's CctTransportBackend as seen from its doSend request function
 * (CallbackDispatcher kind 7): the real class is package-private and final, and the read timeout
 * and JSON encoder it uses are private fields.
 */
public final class CctBackend {
    public final DataEncoder dataEncoder;
    public final int readTimeout;

    public CctBackend(DataEncoder dataEncoder, int readTimeout) {
        this.dataEncoder = dataEncoder;
        this.readTimeout = readTimeout;
    }
}

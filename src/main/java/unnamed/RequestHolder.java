package unnamed;

/**
 * Pairs a request with its raw response. DEFAULT_LIMIT is a shared Limit of 1.
 */
public final class RequestHolder {
    public static final Limit DEFAULT_LIMIT = new Limit(1);

    public final Request request;
    public final RawResponse response;

    public RequestHolder(Request request, RawResponse data) {
        this.request = request;
        this.response = data;
    }
}

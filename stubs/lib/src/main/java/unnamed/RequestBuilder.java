package unnamed;

import okhttp3.Request;

/**
 * Stands for retrofit2's package-private RequestBuilder as ClassBoundWriter reads it: the OkHttp
 * request builder being filled.
 */
public class RequestBuilder {
    public final Request.Builder requestBuilder;

    public RequestBuilder(Request.Builder requestBuilder) {
        this.requestBuilder = requestBuilder;
    }
}

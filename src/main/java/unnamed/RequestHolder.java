/*
 * Immutable pairing of an OkHttp Request with a Response, plus a shared Limit(1) default.
 */
package unnamed;

import okhttp3.Request;
import okhttp3.Response;

public final class RequestHolder {
    public static final Limit DEFAULT_LIMIT = new Limit(1);

    public final Request request;
    public final Response response;

    public RequestHolder(Request request, Response data) {
        this.request = request;
        this.response = data;
    }
}

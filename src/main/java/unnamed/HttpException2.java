/*
 * Unchecked exception whose message combines the response's HTTP status code and body.
 */
package unnamed;

import okhttp3.Response;

public final class HttpException2 extends RuntimeException {
    public HttpException2(Response response) {
        super("HTTP " + response.code() + ": " + response.body());
    }
}

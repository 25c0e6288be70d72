/*
 * Unchecked exception built from a Retrofit response, holding its status code, reason and the
 * response itself, with a message such as "HTTP 404 Not Found".
 */
package unnamed;

import retrofit2.Response;

public class HttpStatusException extends RuntimeException {
    public final String message;
    public final int code;
    /**
     * Transient, so Java serialization leaves the response out.
     */
    public final transient Response<?> response;

    public HttpStatusException(Response<?> response) {
        super("HTTP " + response.code() + " " + response.message());
        this.code = response.code();
        this.message = response.message();
        this.response = response;
    }

}

package unnamed;

/**
 * The message reads like "HTTP 404 Not Found". The response is transient, so serialization leaves
 * it out.
 */
public class HttpStatusException extends RuntimeException {
    public final String message;
    public final int code;
    public final transient ApiResponse response;

    public HttpStatusException(ApiResponse response) {
        super("HTTP " + response.raw.code + " " + response.raw.message);
        this.code = response.raw.code;
        this.message = response.raw.message;
        this.response = response;
    }

}

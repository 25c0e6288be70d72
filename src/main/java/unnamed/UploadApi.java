package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Each call takes a Continuation and returns Object, so Kotlin callers use these as suspend
 * functions.
 */
public interface UploadApi {

    /**
     * Sends a request carrying only a Content-Range header to {@code url}.
     */
    @RemoteCall
    Object checkStatus(@TargetUrl String url, @HeaderValue("Content-Range") String contentRange, Continuation<? super ApiResponse<ResponsePayload>> continuation);

    /**
     * Sends {@code file} to {@code url} with the given Content-Type and Content-Range headers.
     */
    @RemoteCall
    Object upload(@TargetUrl String url, @Payload Scope2 file, @HeaderValue("Content-Type") String contentType, @HeaderValue("Content-Range") String contentRange, Continuation<? super ApiResponse<ResponsePayload>> continuation);
}

package unnamed;

import kotlin.coroutines.Continuation;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Url;

/**
 * Each call takes a Continuation and returns Object, so Kotlin callers use these as suspend
 * functions.
 */
public interface UploadApi {

    /**
     * Sends a request carrying only a Content-Range header to {@code url}.
     */
    @PUT
    Object checkStatus(@Url String url, @Header("Content-Range") String contentRange, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Sends {@code file} to {@code url} with the given Content-Type and Content-Range headers.
     */
    @PUT
    Object upload(@Url String url, @Body RequestBody file, @Header("Content-Type") String contentType, @Header("Content-Range") String contentRange, Continuation<? super Response<ResponseBody>> continuation);
}

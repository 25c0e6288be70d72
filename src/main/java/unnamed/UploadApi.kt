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
    suspend fun checkStatus(@Url url: String?, @Header("Content-Range") contentRange: String?): Response<ResponseBody>

    /**
     * Sends {@code file} to {@code url} with the given Content-Type and Content-Range headers.
     */
    @PUT
    suspend fun upload(@Url url: String?, @Body file: RequestBody?, @Header("Content-Type") contentType: String?, @Header("Content-Range") contentRange: String?): Response<ResponseBody>
}

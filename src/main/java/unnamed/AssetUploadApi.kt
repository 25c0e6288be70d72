package unnamed;

import com.lansavio.repository.network.mobileapi.dtos.AssetUploadResponseDto;

import kotlin.coroutines.Continuation;
import okhttp3.RequestBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Uploads image bytes as they are (the body's own Content-Type) and answers with the stored asset.
 * Each call takes a Continuation and returns Object, so Kotlin callers use these as suspend
 * functions.
 */
public interface AssetUploadApi {

    /**
     * Uploads an image to be sent in the conversation with the given remote id.
     */
    @POST("conversations/{conversationId}/assets")
    suspend fun uploadAsset(@Body body: RequestBody?, @Path("conversationId") conversationRemoteId: Long): Response<AssetUploadResponseDto>

    /**
     * Uploads a screenshot to be attached to a feedback record.
     */
    @POST("feedback/assets")
    suspend fun uploadFeedbackAsset(@Body body: RequestBody?): Response<AssetUploadResponseDto>
}

package unnamed;

import com.lansavio.repository.network.mobileapi.dtos.ResetPasswordRequestDto;

import kotlin.coroutines.Continuation;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ResetPasswordService {

    /**
     * Requests a password reset for the account described by {@code body}.
     */
    @POST("users/resetpassword")
    suspend fun resetPassword(@Body body: ResetPasswordRequestDto?): Response<ResponseBody>
}

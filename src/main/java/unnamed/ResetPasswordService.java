package unnamed;

import com.lansavio.repository.network.mobileapi.dtos.ResetPasswordRequestDto;

import kotlin.coroutines.Continuation;

public interface ResetPasswordService {

    /**
     * Requests a password reset for the account described by {@code body}.
     */
    @PostRequest("users/resetpassword")
    Object resetPassword(@RequestPayload ResetPasswordRequestDto body, Continuation<? super ApiResponse<ResponsePayload>> $completion);
}

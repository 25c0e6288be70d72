package unnamed;

import com.lansavio.repository.network.mobileapi.dtos.ChooseMailingListStatusRequestDto;

import kotlin.coroutines.Continuation;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MailingListService {

    /**
     * Records the user's mailing-list choice. {@code isUsLocale} goes in the query string, beside
     * the status in the body.
     */
    @POST("users/current/mailinglist")
    suspend fun chooseMailingListStatus(@Body body: ChooseMailingListStatusRequestDto?, @Query("isUsLocale") isUsLocale: Boolean?): Response<ResponseBody>
}

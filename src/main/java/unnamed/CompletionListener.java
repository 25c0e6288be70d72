/*
 * Result callback for a Retrofit Call: onFailure receives the throwable, onSuccess the response.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Response;

public interface CompletionListener {
    void onFailure(Call call, Throwable throwable);

    void onSuccess(Call call, Response response);
}

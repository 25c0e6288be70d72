package unnamed

import com.lansavio.repository.network.authapi.models.AuthenticatedUser
import java.util.UUID
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Re-signs an auth-API request with the client credentials plus the current user's access token
 * when the user holds one. A signed-out user has an empty token, and the request keeps the
 * client-only signature that ClientInterceptor gave it.
 */
class AccessTokenInterceptor(private val currentUser: Provider<AuthenticatedUser>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val credentials = currentUser.get().credentials
        if (credentials.token.isEmpty()) {
            return chain.proceed(request)
        }
        val uri = request.url.toUri()
        val nonce = UUID.randomUUID().toString().replace("-", "")
        val header = OAuthHeaderValue(
            request.method,
            RequestUrl(uri.scheme, uri.authority, uri.path, uri.query),
            nonce,
            AuthInterceptor.clientCredentials,
            OAuthCredential(credentials.token, credentials.secret)
        )
        return chain.proceed(request.newBuilder().header("Authorization", header.toString()).build())
    }
}

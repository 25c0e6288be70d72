package unnamed

import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs each auth-API request with the OAuth client credentials alone: a user who is signing in or
 * registering holds no access token yet.
 */
class ClientInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val uri = request.url.toUri()
        val nonce = UUID.randomUUID().toString().replace("-", "")
        val header = OAuthHeaderValue(
            request.method,
            RequestUrl(uri.scheme, uri.authority, uri.path, uri.query),
            nonce,
            AuthInterceptor.clientCredentials,
            null
        )
        return chain.proceed(request.newBuilder().header("Authorization", header.toString()).build())
    }
}

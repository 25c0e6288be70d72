/*
 * Adds an Authorization header to each request that passes through this OkHttp interceptor, then
 * sends the rebuilt request on down the chain. The header value comes from OAuthHeaderValue, which
 * receives the request method, the URL split into scheme, authority, path and query, a fresh
 * nonce, the fixed clientCredentials, and the token and secret of the user the Provider returns at
 * that moment. URL, method, body and tags are carried over unchanged, and existing headers stay,
 * except Authorization, which is replaced.
 */
package unnamed;

import com.lansavio.repository.network.authapi.models.AccessCredentials;
import com.lansavio.repository.network.authapi.models.AuthenticatedUser;

import java.net.URI;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.inject.Provider;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;

public final class AuthInterceptor implements Interceptor {
   @Deprecated
   public static final OAuthCredential clientCredentials = new OAuthCredential("YOUR_CONSUMER_TOKEN",
         "YOUR_CONSUMER_SECRET");
   public final Provider currentUser;

   public AuthInterceptor(Provider currentUser) {
      Intrinsics.checkNotNullParameter(currentUser, "currentUser");
      this.currentUser = currentUser;
   }

   @Override
   public Response intercept(Interceptor.Chain chain) {
      try {
         Intrinsics.checkNotNullParameter(chain, "chain");
         Request request = chain.request();
         // The user is fetched from the Provider on every call, so changed credentials apply from
         // the next request on; the Provider must yield an AuthenticatedUser.
         AccessCredentials credentials = ((AuthenticatedUser) this.currentUser.get()).credentials;
         URI uri = request.url().uri();
         String method = request.method();
         RequestUrl requestUri = new RequestUrl(uri.getScheme(), uri.getAuthority(), uri.getPath(), uri.getQuery());
         String uuid = UUID.randomUUID().toString();
         Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
         // The nonce is the random UUID without its dashes
         StringBuilder builder = new StringBuilder();
         int length = uuid.length();
         for (int i = 0; i < length; i++) {
            char charAt = uuid.charAt(i);
            if ((charAt != '-' ? 1 : 0) != 0) {
               ((Appendable) builder).append(charAt);
            }
         }
         // A UUID string has 36 characters, four of them dashes, so the nonce comes out as 32 hex
         // digits.
         String nonce = builder.toString();
         Intrinsics.checkNotNullExpressionValue(nonce, "filterTo(StringBuilder(), predicate).toString()");
         OAuthCredential consumer = AuthInterceptor.clientCredentials;
         OAuthCredential access = new OAuthCredential(credentials.token, credentials.secret);
         OAuthHeaderValue authHeader = new OAuthHeaderValue(method, requestUri, nonce, consumer, access);
         new LinkedHashMap<>();
         HttpUrl url = request.url();
         String requestMethod = request.method();
         RequestBody body = request.body();
         Map tags;
         // Tags are copied into a mutable map here and frozen again below, so the new request gets
         // its own map rather than sharing the original's.
         if (request.getTags$okhttp().isEmpty()) {
            tags = new LinkedHashMap<>();
         } else {
            tags = MapsKt.toMutableMap(request.getTags$okhttp());
         }
         Headers.Builder headersBuilder = request.headers().newBuilder();
         String headerValue = authHeader.toString();
         Intrinsics.checkNotNullParameter(headerValue, "value");
         // Unlike add, set removes any Authorization header already present, so the request never
         // carries two.
         headersBuilder.set("Authorization", headerValue);
         if (url == null) {
            throw new IllegalStateException("url == null".toString());
         }
         Headers headers = headersBuilder.build();
         byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
         Map immutableTags;
         if (tags.isEmpty()) {
            immutableTags = MapsKt.emptyMap();
         } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            Intrinsics.checkNotNullExpressionValue(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
         }
         return chain.proceed(new Request(url, requestMethod, headers, body, immutableTags));
      } catch (Throwable thrown) {
         // sneakyThrow rethrows any Throwable unchanged, checked ones included, so intercept needs
         // no throws clause and callers see the original exception.
         throw sneakyThrow(thrown);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

package unnamed;

import com.lansavio.repository.network.authapi.models.AccessCredentials;
import com.lansavio.repository.network.authapi.models.AuthenticatedUser;

import java.net.URI;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Adds an OAuth Authorization header to every request. The header is signed with the client
 * credentials plus the current user's token and secret.
 */
public final class AuthInterceptor implements Interceptor {
   @Deprecated
   public static final OAuthCredentials clientCredentials = new OAuthCredentials("YOUR_CONSUMER_TOKEN",
         "YOUR_CONSUMER_SECRET");
   public final Provider2 currentUser;

   public AuthInterceptor(Provider2 currentUser) {
      RuntimeChecks.requireParam(currentUser, "currentUser");
      this.currentUser = currentUser;
   }

   @Override
   public RawResponse intercept(InterceptorChain chain) {
      try {
         RuntimeChecks.requireParam(chain, "chain");
         Request request = chain.request;
         // currentUser must supply an AuthenticatedUser, or the cast throws before the request is
         // sent.
         AccessCredentials credentials = ((AuthenticatedUser) this.currentUser.get()).credentials;
         URI uri = request.url.toUri();
         String method = request.method;
         // Scheme, authority, path and query of the URL feed the header. The fragment is not
         // included.
         RequestUri requestUri = new RequestUri(uri.getScheme(), uri.getAuthority(), uri.getPath(), uri.getQuery());
         // A fresh nonce is made per call, so no two requests share one.
         String uuid = UUID.randomUUID().toString();
         RuntimeChecks.requireValue(uuid, "randomUUID().toString()");
         // The nonce is the random UUID without its dashes
         StringBuilder builder = new StringBuilder();
         int length = uuid.length();
         for (int i = 0; i < length; i++) {
            char charAt = uuid.charAt(i);
            if ((charAt != '-' ? 1 : 0) != 0) {
               ((Appendable) builder).append(charAt);
            }
         }
         // For example, a 36-character UUID gives a 32-character hex nonce.
         String nonce = builder.toString();
         RuntimeChecks.requireValue(nonce, "filterTo(StringBuilder(), predicate).toString()");
         OAuthCredentials consumer = AuthInterceptor.clientCredentials;
         OAuthCredentials access = new OAuthCredentials(credentials.token, credentials.secret);
         OAuthHeader authHeader = new OAuthHeader(method, requestUri, nonce, consumer, access);
         new LinkedHashMap<>();
         CharacterSets url = request.url;
         String requestMethod = request.method;
         RequestPayload body = request.body;
         Map tags;
         // The tags are copied into a mutable map, or a new empty map is used when there are none.
         if (request.tags.isEmpty()) {
            tags = new LinkedHashMap<>();
         } else {
            tags = MapConversions.toMutableMap(request.tags);
         }
         HeadersBuilder headersBuilder = request.headers.newBuilder();
         String headerValue = authHeader.value;
         RuntimeChecks.requireParam(headerValue, "value");
         headersBuilder.put("Authorization", headerValue);
         if (url == null) {
            throw new IllegalStateException("url == null".toString());
         }
         HeaderSet headers = headersBuilder.build();
         byte[] emptyBytes = HttpUtil.EMPTY_BYTES;
         Map immutableTags;
         // Empty tags share one empty instance. Otherwise an unmodifiable copy is taken, so later
         // changes to tags are not seen.
         if (tags.isEmpty()) {
            immutableTags = EmptyMapInstance.INSTANCE;
         } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            RuntimeChecks.requireValue(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
         }
         // The request is rebuilt with the same url, method and body. Only the headers differ.
         return chain.proceed(new Request(url, requestMethod, headers, body, immutableTags));
      } catch (Throwable thrown) {
         // Any throwable is rethrown unchanged, checked ones included, without wrapping.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The unchecked cast lets a checked throwable escape a method that declares none. The return
    * type lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

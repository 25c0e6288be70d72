/*
 * Builds an OAuth 1.0 Authorization header value signed with HMAC-SHA1 and keeps the finished
 * string in _header. The whole value is computed once, in the constructor. The signature covers
 * the protocol parameters together with the URL's query parameters, but only the protocol
 * parameters and the signature are written into the header. Equality, hashing and toString all use
 * that string. Because it embeds the current second and the nonce, two values built for the same
 * request differ unless both match.
 */
package unnamed

import com.lansavio.oauth.AuthorizationHeaderValue
import java.security.NoSuchAlgorithmException
import java.time.Clock
import java.time.Instant

/**
 * Construction is declared to throw NoSuchAlgorithmException, so a value is either fully formed or
 * not returned at all.
 */
class OAuthHeaderValue @Throws(NoSuchAlgorithmException::class) constructor(
    httpMethod: String,
    url: RequestUrl,
    nonce: String,
    consumer: OAuthCredential,
    access: OAuthCredential?
) : AuthorizationHeaderValue() {
    val _header: String = run {
        val encoder = AuthorizationHeaderValue.Companion
        val token: String? = access?.key
        // Whole seconds since the epoch, taken at construction.
        val timestamp: String =
            Instant.now(Clock.systemUTC()).epochSecond.toString()
        val queryParams = mutableMapOf<String, List<String>>("oauth_version" to listOf("1.0"),
            "oauth_signature_method" to listOf("HMAC-SHA1"),
            "oauth_consumer_key" to listOf(consumer.key),
            "oauth_nonce" to listOf(nonce),
            "oauth_timestamp" to listOf(timestamp)
        )
        // oauth_token is added only when access credentials are given.
        if (token != null) {
            queryParams["oauth_token"] = listOf(token)
        }
        val consumerSecret = consumer.secret
        val tokenSecret = access?.secret
        // This is a copy, so query parameters added for signing never reach the header built from
        // queryParams.
        val queryParams2 = LinkedHashMap(queryParams)
        val split = (url.query?.split("&") ?: emptyList()).iterator()
        while (split.hasNext()) {
            val queryPart = split.next()
            // "a=1&a=2" gives a → [1, 2]. "flag" with no '=' gives flag → [], which signs as an
            // empty '&'-separated part.
            val queryParts = queryPart.split("=", limit = 2)
            val q = queryParts[0]
            val value = queryParts.getOrNull(1)
            // A query name equal to a protocol key, such as oauth_nonce, appends its value to that
            // parameter's list for signing only.
            if (value != null && !queryParams2.containsKey(q)) {
                queryParams2[q] = mutableListOf(value)
            } else if (value != null && queryParams2.containsKey(q)) {
                queryParams2[q] = queryParams2.getValue(q) + value
            } else {
                queryParams2[q] = emptyList()
            }
        }
        // The base URL leaves out the query, which is signed through the parameter map instead.
        val normalizedUrl = "${url.scheme}://${url.host}${url.path}"
        // Values are percent-encoded before they are sorted. With no access token the key ends in
        // a bare '&', e.g. "cs&".
        val signature =
            encoder.createHmacSha1Signature(httpMethod, normalizedUrl, queryParams2, consumerSecret, tokenSecret)
        val queryParams3 = LinkedHashMap(queryParams)
        queryParams3["oauth_signature"] = listOf(signature)
        encoder.formatOAuthProperties(queryParams3)
    }

    override fun equals(other: Any?) = (other as? OAuthHeaderValue)?._header == _header
    override fun hashCode() = _header.hashCode()
    override fun toString() = _header
}

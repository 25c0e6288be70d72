package com.lansavio.oauth

import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The value of an Authorization header; its text is the subclass's toString(). The companion
 * holds the OAuth 1.0a pieces: percent-encoding, the HMAC-SHA1 signature and the header's
 * property list.
 */
abstract class AuthorizationHeaderValue {
    companion object {
        fun encode(value: String): String = PercentEncoding.encode(value)

        /**
         * Signs the parameters (the oauth_* ones plus the URL query) as RFC 5849 section 3.4 does:
         * each key's values are percent-encoded and then sorted, the keys are sorted, and the key
         * is the encoded consumer secret and token secret joined by '&'. With no token secret the
         * key ends in a bare '&', e.g. "cs&".
         */
        fun createHmacSha1Signature(
            httpMethod: String,
            normalizedUrl: String,
            parameters: Map<String, List<String>>,
            consumerSecret: String,
            tokenSecret: String?
        ): String {
            @Suppress("UNCHECKED_CAST")
            val normalizedParameters = parameters.entries.asSequence()
                .sortedBy { it.key }
                .map(`AuthorizationHeaderValue$Companion$createHmacSha1Signature$normalizedParameters$2`.INSTANCE
                    as (Map.Entry<String, List<String>>) -> String)
                .joinToString("&")
            val signatureBaseString =
                "${httpMethod.uppercase()}&${encode(normalizedUrl)}&${encode(normalizedParameters)}"
            val signingKey = "${encode(consumerSecret)}&${encode(tokenSecret ?: "")}"
            val mac = Mac.getInstance("HmacSHA1")
            mac.init(SecretKeySpec(signingKey.toByteArray(), "HmacSHA1"))
            return Base64.getEncoder().encodeToString(mac.doFinal(signatureBaseString.toByteArray()))
        }

        /**
         * Formats the oauth_* parameters as the header value: "OAuth " and then key="value" pairs
         * joined by ',' in the map's order.
         */
        fun formatOAuthProperties(parameters: Map<String, List<String>>): String {
            @Suppress("UNCHECKED_CAST")
            val formattedProperties = parameters.entries.asSequence()
                .filter(`AuthorizationHeaderValue$Companion$formatOAuthProperties$formattedProperties$1`.INSTANCE
                    as (Map.Entry<String, List<String>>) -> Boolean)
                .map(`AuthorizationHeaderValue$Companion$formatOAuthProperties$formattedProperties$2`.INSTANCE
                    as (Map.Entry<String, List<String>>) -> String)
                .joinToString(",")
            return "OAuth $formattedProperties"
        }
    }
}

/*
 * Sends one request through an OkHttp client carrying AuthInterceptor to a MockWebServer, then
 * recomputes the signature from what the server recorded. parseHeader turns the Authorization
 * header into decoded parameters. rfc3986 supplies the percent-encoding the base string needs, and
 * expectedSignature builds that base string and signs it. Re-signing a copy of the URL with one
 * query value changed must give a different result. PercentEncoding is also checked on its own,
 * with a string holding a tilde, a space, a slash and a non-ASCII letter.
 */
package com.lansavio.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.lansavio.repository.network.authapi.models.AccessCredentials;
import com.lansavio.repository.network.authapi.models.AuthenticatedUser;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import unnamed.AuthInterceptor;

/**
 * A request signed by AuthInterceptor carries an OAuth 1.0a HMAC-SHA1 signature that a server
 * computing RFC 5849's signature on its own accepts, and that a changed request no longer matches.
 */
public class OAuthSignatureTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server, which
     * tearDown shuts down.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void signedRequestMatchesIndependentSignatureAndTamperedOneDoesNot() throws Exception {
        // One queued response is consumed by the single call below, and takeRequest then returns
        // that call's request.
        server.enqueue(new MockResponse().setBody("{}"));
        // The test checks only this user's token, through the header, and its token secret,
        // through the signing key. The id 7 is not asserted.
        AuthenticatedUser user = new AuthenticatedUser(7, new AccessCredentials("tok", "token secret"));
        // The interceptor gets the signed-in user from a supplier, which here always returns the
        // user above.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(() -> user)).build();
        // '~' must stay as it is, and "é" (%C3%A9) must sort before "z" once encoded.
        HttpUrl url = server.url("/v1/feed").newBuilder()
                .addQueryParameter("q", "a~b c")
                .addQueryParameter("tag", "z")
                .addQueryParameter("tag", "é")
                .build();
        // Closing the response releases the connection. Its body is never read.
        client.newCall(new Request.Builder().url(url).build()).execute().close();

        RecordedRequest recorded = server.takeRequest();
        Map<String, String> oauth = parseHeader(recorded.getHeader("Authorization"));
        assertEquals("YOUR_CONSUMER_TOKEN", oauth.get("oauth_consumer_key"));
        assertEquals("tok", oauth.get("oauth_token"));
        // The signature is checked against the URL as the server received it, which carries
        // MockWebServer's host and port.
        HttpUrl sent = recorded.getRequestUrl();
        assertEquals(expectedSignature("GET", sent, oauth), oauth.get("oauth_signature"));

        // setQueryParameter replaces q's value and keeps both tag parameters, so exactly one value
        // differs from what was signed.
        HttpUrl tampered = sent.newBuilder().setQueryParameter("q", "a~b d").build();
        assertNotEquals(expectedSignature("GET", tampered, oauth), oauth.get("oauth_signature"));
    }

    @Test
    public void tildeIsNotPercentEncoded() {
        // The tilde stays bare, the space becomes %20 rather than '+', the slash is encoded, and é
        // becomes its two UTF-8 bytes %C3%A9.
        assertEquals("a~b%20%2F%C3%A9", PercentEncoding.Companion.encode("a~b /é"));
    }

    /**
     * Expects the form OAuth key="value", key="value". It drops the prefix, splits on commas,
     * splits each pair at the first '=' only, strips the surrounding quotes, and URL-decodes what
     * remains.
     */
    private static Map<String, String> parseHeader(String header) {
        Map<String, String> values = new HashMap<>();
        for (String pair : header.substring("OAuth ".length()).split(",")) {
            String[] parts = pair.trim().split("=", 2);
            String quoted = parts[1];
            values.put(parts[0], URLDecoder.decode(quoted.substring(1, quoted.length() - 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    /**
     * URLEncoder does HTML form encoding, so three replacements are applied. '+' for a space
     * becomes %20, a bare '*' becomes %2A, and %7E goes back to '~'. For example, "a~b c" becomes
     * "a~b%20c".
     */
    private static String rfc3986(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }

    /**
     * Every query parameter, and every header parameter except oauth_signature, is encoded as a
     * name and value pair. The pairs are sorted and joined, and the base string is the method, the
     * encoded base URL and the encoded parameter string, joined by '&'.
     */
    private static String expectedSignature(String method, HttpUrl url, Map<String, String> oauth) throws Exception {
        List<String[]> params = new ArrayList<>();
        for (int i = 0; i < url.querySize(); i++) {
            params.add(new String[] {rfc3986(url.queryParameterName(i)), rfc3986(url.queryParameterValue(i))});
        }
        oauth.forEach((key, value) -> {
            if (!key.equals("oauth_signature")) params.add(new String[] {rfc3986(key), rfc3986(value)});
        });
        // Sorting is by encoded name, then by encoded value, which puts the two tag values in the
        // order %C3%A9, z, since '%' sorts before 'z'. Sorting the raw values would have put é
        // after z.
        String normalized = params.stream()
                .sorted(Comparator.<String[], String>comparing(p -> p[0]).thenComparing(p -> p[1]))
                .map(p -> p[0] + "=" + p[1])
                .collect(Collectors.joining("&"));
        // The query is left out because its parameters are already in the normalized string. The
        // port is written out because the recorded URL carries the server's own port.
        String baseUrl = url.scheme() + "://" + url.host() + ":" + url.port() + url.encodedPath();
        String base = method + "&" + rfc3986(baseUrl) + "&" + rfc3986(normalized);
        Mac mac = Mac.getInstance("HmacSHA1");
        // The HMAC key is the encoded consumer secret and the encoded token secret joined by '&'.
        // The space in "token secret" becomes %20 before joining.
        String key = rfc3986("YOUR_CONSUMER_SECRET") + "&" + rfc3986("token secret");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        // The 20-byte HMAC-SHA1 digest is Base64-encoded and compared as text with the URL-decoded
        // oauth_signature from the header.
        return Base64.getEncoder().encodeToString(mac.doFinal(base.getBytes(StandardCharsets.UTF_8)));
    }
}

package com.lansavio.stubs;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in part (not app code): the server side of OAuth 1.0a HMAC-SHA1 as RFC 5849 describes it,
 * used by {@link BackendStub} to check the signature of every signed request it receives.
 *
 * <p>The signature base string is rebuilt from the request (method, scheme + Host header + raw
 * path, the query parameters, form parameters of a form body, and the oauth_* parameters of the
 * Authorization header except oauth_signature and realm), each name and value percent-encoded
 * with RFC 3986's unreserved set, sorted by name then value, and signed with
 * {@code enc(consumerSecret) & enc(tokenSecret)}.
 */
public final class OAuth1 {
    private OAuth1() {
    }

    /** The parsed Authorization header: decoded oauth_* parameters, in header order. */
    public static Map<String, String> parseHeader(String header) {
        if (header == null) {
            return null;
        }
        String h = header.trim();
        if (!h.regionMatches(true, 0, "OAuth ", 0, 6)) {
            return null;
        }
        Map<String, String> params = new LinkedHashMap<>();
        for (String part : h.substring(6).split(",")) {
            String p = part.trim();
            if (p.isEmpty()) {
                continue;
            }
            int eq = p.indexOf('=');
            if (eq < 0) {
                return null;
            }
            String name = percentDecode(p.substring(0, eq).trim());
            String value = p.substring(eq + 1).trim();
            if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            params.put(name, percentDecode(value));
        }
        return params;
    }

    /** RFC 3986 percent-encoding of the UTF-8 bytes: only ALPHA, DIGIT, '-', '.', '_', '~' stay. */
    public static String encode(String value) {
        StringBuilder out = new StringBuilder();
        for (byte b : value.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xFF;
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')
                    || c == '-' || c == '.' || c == '_' || c == '~') {
                out.append((char) c);
            } else {
                out.append('%').append(String.format(Locale.ROOT, "%02X", c));
            }
        }
        return out.toString();
    }

    /** Percent-decoding only ('+' stays '+'), as the Authorization header is RFC 3986-encoded. */
    static String percentDecode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** Form decoding ('+' is a space), for query strings and form bodies (RFC 5849 3.4.1.3.1). */
    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Decoded name/value pairs of a query string or form body ("a=1&b" gives a=1 and b=""). */
    public static List<String[]> parsePairs(String raw) {
        List<String[]> pairs = new ArrayList<>();
        if (raw == null || raw.isEmpty()) {
            return pairs;
        }
        for (String part : raw.split("&")) {
            if (part.isEmpty()) {
                continue;
            }
            int eq = part.indexOf('=');
            if (eq < 0) {
                pairs.add(new String[] {decode(part), ""});
            } else {
                pairs.add(new String[] {decode(part.substring(0, eq)), decode(part.substring(eq + 1))});
            }
        }
        return pairs;
    }

    /**
     * The signature base string.
     *
     * @param baseUri scheme://host[:port]/path, without query (scheme and host lower case, default
     *     port left out)
     * @param params every parameter taking part (query, form body, oauth_* without signature)
     */
    public static String baseString(String method, String baseUri, List<String[]> params) {
        List<String[]> encoded = new ArrayList<>();
        for (String[] p : params) {
            encoded.add(new String[] {encode(p[0]), encode(p[1])});
        }
        encoded.sort((a, b) -> a[0].equals(b[0]) ? a[1].compareTo(b[1]) : a[0].compareTo(b[0]));
        StringBuilder normalized = new StringBuilder();
        for (String[] p : encoded) {
            if (normalized.length() > 0) {
                normalized.append('&');
            }
            normalized.append(p[0]).append('=').append(p[1]);
        }
        return method.toUpperCase(Locale.ROOT) + "&" + encode(baseUri) + "&" + encode(normalized.toString());
    }

    /** Base64 of HMAC-SHA1 over the base string with key enc(consumerSecret)&enc(tokenSecret). */
    public static String sign(String baseString, String consumerSecret, String tokenSecret) {
        try {
            String key = encode(consumerSecret) + "&" + (tokenSecret == null ? "" : encode(tokenSecret));
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(baseString.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Constant-time comparison of two signatures. */
    public static boolean same(String a, String b) {
        return a != null && b != null
                && MessageDigest.isEqual(a.getBytes(StandardCharsets.UTF_8), b.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Client side, for tests that call the stub directly: an Authorization
     * header value for the given request, signed with the consumer pair and the (optional) token.
     */
    public static String header(String method, String url, String consumerKey, String consumerSecret,
            String token, String tokenSecret, String nonce, long timestamp) {
        okhttp3.HttpUrl u = okhttp3.HttpUrl.get(url);
        Map<String, String> oauth = new LinkedHashMap<>();
        oauth.put("oauth_consumer_key", consumerKey);
        oauth.put("oauth_nonce", nonce);
        oauth.put("oauth_signature_method", "HMAC-SHA1");
        oauth.put("oauth_timestamp", Long.toString(timestamp));
        if (token != null) {
            oauth.put("oauth_token", token);
        }
        oauth.put("oauth_version", "1.0");
        List<String[]> params = new ArrayList<>(parsePairs(u.encodedQuery()));
        for (Map.Entry<String, String> e : oauth.entrySet()) {
            params.add(new String[] {e.getKey(), e.getValue()});
        }
        boolean defaultPort = u.port() == okhttp3.HttpUrl.defaultPort(u.scheme());
        String baseUri = u.scheme() + "://" + u.host().toLowerCase(Locale.ROOT) + (defaultPort ? "" : ":" + u.port())
                + u.encodedPath();
        oauth.put("oauth_signature", sign(baseString(method, baseUri, params), consumerSecret, tokenSecret));
        StringBuilder h = new StringBuilder("OAuth ");
        boolean first = true;
        for (Map.Entry<String, String> e : oauth.entrySet()) {
            if (!first) {
                h.append(", ");
            }
            first = false;
            h.append(encode(e.getKey())).append("=\"").append(encode(e.getValue())).append('"');
        }
        return h.toString();
    }
}

/*
 * Unlike AutoValue's generated class, this stub defines no equals, hashCode or toString, so token
 * results compare by identity.
 */
package unnamed;

import com.google.firebase.installations.remote.TokenResult;

/**
 * Stands for Firebase installations' package-private AutoValue implementation of TokenResult, as
 * TokenBuilder builds it (the last constructor argument is the unused AutoValue marker).
 */
public final class AuthToken extends TokenResult {
    private final String token;
    private final long tokenExpirationTimestamp;
    private final TokenResult.ResponseCode responseCode;

    public AuthToken(String token, long tokenExpirationTimestamp, TokenResult.ResponseCode responseCode,
            Object marker) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public long getTokenExpirationTimestamp() {
        return tokenExpirationTimestamp;
    }

    @Override
    public TokenResult.ResponseCode getResponseCode() {
        return responseCode;
    }

    @Override
    public TokenResult.Builder toBuilder() {
        return TokenResult.builder().setToken(token).setTokenExpirationTimestamp(tokenExpirationTimestamp)
                .setResponseCode(responseCode);
    }
}

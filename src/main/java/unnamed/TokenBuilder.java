/*
 * Mutable builder for AuthToken. Only expirationTimestamp is required; token and user may stay
 * null.
 */
package unnamed;

import com.google.firebase.installations.remote.TokenResult;

public final class TokenBuilder {
    public String token;

    public Long expirationTimestamp;

    public TokenResult.ResponseCode user;

    public TokenBuilder() {
    }


    public TokenBuilder setExpirationTimestamp(final long value) {
        this.expirationTimestamp = value;

        return this;
    }

    public AuthToken build() {
        String str = "";
        // The missing-field list is built as text, and a non-empty list means build() throws
        // IllegalStateException.
        if (this.expirationTimestamp == null) str = " tokenExpirationTimestamp";

        if (!str.isEmpty()) {
            throw new IllegalStateException(StringUtil2.concat("Missing required properties:", str));
        } else {
            return new AuthToken(this.token, this.expirationTimestamp, this.user, null);
        }
    }
}

/*
 * Pairs a numeric user id with that user's AccessCredentials as an immutable value with
 * field-based equality. In JSON the credentials appear under "accessCredentials" rather than the
 * field name, and AuthenticatedUserJsonAdapter handles that mapping.
 */
package com.lansavio.repository.network.authapi.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;
import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class AuthenticatedUser {

    public final long userId;
    public final AccessCredentials credentials;

    public AuthenticatedUser(long userId, @Json(name = "accessCredentials") AccessCredentials credentials) {
        // Null credentials throw at construction, so every instance holds a non-null credentials
        // object.
        Intrinsics.checkNotNullParameter(credentials, "credentials");
        this.userId = userId;
        this.credentials = credentials;
    }

    /**
     * Both values must be passed; nothing is carried over from this instance, and the same null
     * check applies.
     */
    public final AuthenticatedUser copy(long userId, @Json(name = "accessCredentials") AccessCredentials credentials) {
        Intrinsics.checkNotNullParameter(credentials, "credentials");
        return new AuthenticatedUser(userId, credentials);
    }

    @Override
    public String toString() {
        return "AuthenticatedUser(userId=" + this.userId + ", credentials=" + this.credentials + ')';
    }

    @Override
    public int hashCode() {
        int ret = Long.hashCode(this.userId);
        // For example, userId 7 gives Long.hashCode 7 (its high 32 bits are zero), and with a
        // credentials hash of 100 the result is 7 * 31 + 100 = 317.
        return this.credentials.hashCode() + ret * 31;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof AuthenticatedUser))
            return false;
        AuthenticatedUser other = (AuthenticatedUser) object;
        // The cheap primitive comparison runs before the nested equals call.
        if (this.userId != other.userId)
            return false;
        if (!Intrinsics.areEqual(this.credentials, other.credentials))
            return false;
        return true;
    }
}

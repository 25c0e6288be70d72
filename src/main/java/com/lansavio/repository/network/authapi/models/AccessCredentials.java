/*
 * Holds a token and a secret as one immutable value whose equality and hash depend on both fields.
 * Moshi reads and writes it under the JSON keys "token" and "secret" through
 * AccessCredentialsJsonAdapter.
 */
package com.lansavio.repository.network.authapi.models;

import com.squareup.moshi.JsonClass;
import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class AccessCredentials {
    public final String token;
    public final String secret;

    public AccessCredentials(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }

    @Override
    public String toString() {
        return "AccessCredentials(token=" + this.token + ", secret=" + this.secret + ")";
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof AccessCredentials))
            return false;
        AccessCredentials other = (AccessCredentials) object;
        // Token is compared before secret, and Intrinsics.areEqual treats two null references as
        // equal, so comparison needs no separate null guard.
        if (!Intrinsics.areEqual(this.token, other.token))
            return false;
        if (!Intrinsics.areEqual(this.secret, other.secret))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines as token hash times 31 plus secret hash; for example, hashes 2 and 5 give 2 *
        // 31 + 5 = 67, so swapping the two strings usually changes the result.
        return this.secret.hashCode() + this.token.hashCode() * 31;
    }
}

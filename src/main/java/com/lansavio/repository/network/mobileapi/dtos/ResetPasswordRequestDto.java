/*
 * Immutable request body holding one email address, with equality, hashing and text form all based
 * on that single field.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonClass;

@JsonClass(
    generateAdapter = true
)
public final class ResetPasswordRequestDto {
    public final String email;

    public ResetPasswordRequestDto( String email) {
        // Null is rejected here, and hashCode relies on that when it calls email.hashCode()
        // without a check.
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ResetPasswordRequestDto)) {
            return false;
        } else {
            ResetPasswordRequestDto otherDto = (ResetPasswordRequestDto)other;
            // Emails compare with String.equals, so values that differ only in letter case are
            // unequal.
            if (!Intrinsics.areEqual(this.email, otherDto.email)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        return this.email.hashCode();
    }

    public String toString() {
        return "ResetPasswordRequestDto(email=" + this.email + ")";
    }
}

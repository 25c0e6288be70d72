/*
 * Immutable holder for the identityToken string of a response, marked for Moshi to generate its
 * JSON adapter. Equality and hashing are value-based on that single field.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class GetCurrentUserSingleUseSignInTokenResponseDto {
    public final String identityToken;

    public GetCurrentUserSingleUseSignInTokenResponseDto(String identityToken) {
        this.identityToken = identityToken;
    }
    
    @Override
    public String toString() {
        return "GetCurrentUserSingleUseSignInTokenResponseDto(identityToken=" + this.identityToken + ")";
    }

    @Override
    public int hashCode() {
        // Relies on identityToken being non-null, which the generated adapter enforces when it
        // decodes a response.
        return this.identityToken.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        
        if (!(other instanceof GetCurrentUserSingleUseSignInTokenResponseDto)) {
            return false;
        }
        
        final String thisIdentityToken = this.identityToken;
        final String otherIdentityToken = ((GetCurrentUserSingleUseSignInTokenResponseDto) other).identityToken;
        // Intrinsics.areEqual handles null operands, so the result depends only on the tokens' own
        // equals.
        if (!Intrinsics.areEqual(thisIdentityToken, otherIdentityToken)) {
            return false;
        }
        
        return true;
    }
}

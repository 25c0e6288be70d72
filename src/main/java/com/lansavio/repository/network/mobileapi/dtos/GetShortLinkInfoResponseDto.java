/*
 * Holds the full URL returned for a short link, with equality, hash code and text form all based
 * on fullUrl alone.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonClass;

/**
 * With generateAdapter set to true, Moshi converts this class with
 * GetShortLinkInfoResponseDtoJsonAdapter, which finds it by the class name plus the JsonAdapter
 * suffix.
 */
@JsonClass(generateAdapter = true)
public final class GetShortLinkInfoResponseDto {
    public final String fullUrl;

    public GetShortLinkInfoResponseDto(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        else if (!(other instanceof GetShortLinkInfoResponseDto)) {
            return false;
        }
        else {
            GetShortLinkInfoResponseDto otherDto = (GetShortLinkInfoResponseDto)other;
            // Intrinsics.areEqual compares with equals and treats two nulls as equal.
            if (!Intrinsics.areEqual(fullUrl, otherDto.fullUrl)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Depends only on fullUrl, which keeps it consistent with equals.
        return fullUrl.hashCode();
    }

    @Override
    public String toString() {
        return "GetShortLinkInfoResponseDto(fullUrl=" + fullUrl + ")";
    }
}

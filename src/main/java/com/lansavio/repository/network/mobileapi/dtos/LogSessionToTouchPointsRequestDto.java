/*
 * Request body carrying a single registrationId, with equality, hashing and toString all derived
 * from that one string.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;
import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class LogSessionToTouchPointsRequestDto {

    public final String registrationId;

    public LogSessionToTouchPointsRequestDto(String registrationId) {
        // Null is rejected here, so every instance holds a non-null registrationId and hashCode
        // can dereference it without a check.
        Intrinsics.checkNotNullParameter(registrationId, "registrationId");
        this.registrationId = registrationId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof LogSessionToTouchPointsRequestDto)) {
                return false;
            } else {
                LogSessionToTouchPointsRequestDto that = (LogSessionToTouchPointsRequestDto)other;
                if (!Intrinsics.areEqual(this.registrationId, that.registrationId)) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return this.registrationId.hashCode();
    }

    @Override
    public String toString() {
        return "LogSessionToTouchPointsRequestDto(registrationId=" + this.registrationId + ")";
    }
}

/*
 * Holds the registration id returned after a device registration is created or edited, compared
 * and hashed by that id alone.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonClass;

/**
 * @param registrationId Идентификатор регистрации устройства.
 */
@JsonClass(
        generateAdapter = true
)
public final class CreateOrEditRegistrationForDeviceResponseDto {
    public final String registrationId;

    public CreateOrEditRegistrationForDeviceResponseDto(String registrationId) {
        this.registrationId = registrationId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CreateOrEditRegistrationForDeviceResponseDto)) {
            return false;
        } else if (!Intrinsics.areEqual(registrationId, ((CreateOrEditRegistrationForDeviceResponseDto) other).registrationId)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing the same single field.
        return registrationId.hashCode();
    }

    @Override
    public String toString() {
        return "CreateOrEditRegistrationForDeviceResponseDto(registrationId=" + registrationId + ")";
    }
}

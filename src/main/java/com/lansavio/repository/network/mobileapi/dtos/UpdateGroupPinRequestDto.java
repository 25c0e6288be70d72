/*
 * Carries the single pinned flag of a request; equality, hashing and text all come from that
 * value.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class UpdateGroupPinRequestDto {

    public final boolean isPinned;

    public UpdateGroupPinRequestDto(boolean isPinned) {
        this.isPinned = isPinned;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateGroupPinRequestDto dto)) return false;

        return isPinned == dto.isPinned;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, so requests that are equal always hash alike.
        return isPinned ? 1 : 0;
    }

    @Override
    public String toString() {
        return "UpdateGroupPinRequestDto(isPinned=" + isPinned + ')';
    }
}

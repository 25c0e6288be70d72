/*
 * Immutable holder of one taskId string whose equality, hash and text form depend on that value
 * alone.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class CreateCustomizeFeaturedGroupScreenTaskResponseDto {

    public final String taskId;

    public CreateCustomizeFeaturedGroupScreenTaskResponseDto(final String taskId) {
        // The constructor does not check for null; hashCode dereferences taskId, so instances need
        // a non-null value, which the adapter's fromJson always supplies.
        this.taskId = taskId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CreateCustomizeFeaturedGroupScreenTaskResponseDto)) {
            return false;
        } else {
            CreateCustomizeFeaturedGroupScreenTaskResponseDto castObj = (CreateCustomizeFeaturedGroupScreenTaskResponseDto)other;
            return Intrinsics.areEqual(this.taskId, castObj.taskId);
        }
    }

    public int hashCode() {
        return this.taskId.hashCode();
    }

    public String toString() {
        return "CreateCustomizeFeaturedGroupScreenTaskResponseDto(taskId=" + this.taskId + ")";
    }
}

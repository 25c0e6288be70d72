/*
 * Immutable value holding three required strings, title, description and htmlDescription, with
 * equality, hashing and text form over all three. The constructor rejects any null argument, so
 * the other methods dereference the fields without checks.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class CreateCustomizeFeaturedGroupScreenTaskRequestDto {

    public final String title;

    public final String description;

    public final String htmlDescription;

    public CreateCustomizeFeaturedGroupScreenTaskRequestDto(final String title, final String description,
                                                            final String htmlDescription) {
        // Each check throws before any field is assigned, naming the offending parameter.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(htmlDescription, "htmlDescription");

        this.title = title;
        this.description = description;
        this.htmlDescription = htmlDescription;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CreateCustomizeFeaturedGroupScreenTaskRequestDto)) {
            return false;
        } else {
            CreateCustomizeFeaturedGroupScreenTaskRequestDto castObj = (CreateCustomizeFeaturedGroupScreenTaskRequestDto)other;
            // Compares fields in declaration order and stops at the first mismatch.
            if (!Intrinsics.areEqual(this.title, castObj.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, castObj.description)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.htmlDescription, castObj.htmlDescription);
            }
        }
    }

    public int hashCode() {
        // The usual 31-multiplier fold in field order: for field hashes 1, 2 and 3 the result is
        // (1*31+2)*31+3 = 1026.
        int result = this.title.hashCode();
        result = result * 31 + this.description.hashCode();
        result = result * 31 + this.htmlDescription.hashCode();
        return result;
    }

    public String toString() {
        String title = this.title;
        return "CreateCustomizeFeaturedGroupScreenTaskRequestDto(title=" + title + ", description=" + this.description + ", htmlDescription=" + this.htmlDescription + ")";
    }
}

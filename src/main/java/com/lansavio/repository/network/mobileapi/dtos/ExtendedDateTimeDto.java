/*
 * Wraps one display string, possibly null, compared by value; Moshi is asked to generate its JSON
 * adapter.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonClass;

@JsonClass(
        generateAdapter = true
)
public final class ExtendedDateTimeDto {

    public final String display;

    public ExtendedDateTimeDto(String display) {
        this.display = display;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ExtendedDateTimeDto)) {
            return false;
        } else {
            ExtendedDateTimeDto that = (ExtendedDateTimeDto)other;
            // Intrinsics.areEqual handles nulls, so two instances whose display is null are equal.
            return (Intrinsics.areEqual(this.display, that.display));
        }
    }

    public int hashCode() {
        // A null display hashes to 0, which keeps hashing consistent with equals treating two
        // nulls as equal.
        return this.display == null ? 0 : this.display.hashCode();
    }

    public String toString() {
        String  result = "ExtendedDateTimeDto(display=" + this.display + ")";
        return result;
    }
}

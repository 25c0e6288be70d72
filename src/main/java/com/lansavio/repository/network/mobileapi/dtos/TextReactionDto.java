/*
 * Holds a reaction text value with the list of source ids it applies to; equality, hashing and
 * text output all use both fields together.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class TextReactionDto {

    public final String value;
    public final List<Long> sourceIds;

    public TextReactionDto(String value, List<Long> sourceIds) {
        this.value = value;
        this.sourceIds = sourceIds;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextReactionDto)) {
            return false;
        }
        TextReactionDto dto = (TextReactionDto) other;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so each field
        // is compared by content.
        if (!Intrinsics.areEqual(value, dto.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(sourceIds, dto.sourceIds)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes as value * 31 + sourceIds; for value "a" (hash 97) and an
        // empty list (hash 1) this gives 97 * 31 + 1 = 3008.
        int result = value.hashCode();
        result = (result * 31) + sourceIds.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TextReactionDto(value=" + value + ", sourceIds=" + sourceIds + ')';
    }
}

/*
 * Immutable pair of integer height and width compared by value, so instances with the same numbers
 * are equal and hash alike; Moshi is asked to generate its JSON adapter.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

@JsonClass(
        generateAdapter = true
)
public final class DimensionDto {

    public final int height;
    public final int width;

    public DimensionDto(int height, int width) {
        this.height = height;
        this.width = width;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so height 2 and width 3 give 2 * 31 + 3 = 65;
        // overflow simply wraps around.
        int result = Integer.hashCode(this.height) * 31;
        result = result + Integer.hashCode(this.width);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DimensionDto)) {
            return false;
        } else {
            DimensionDto that = (DimensionDto) other;
            if (!(this.height == that.height)) {
                return false;
            } else return this.width == that.width;
        }
    }

    @Override
    public String toString() {
        String result = "DimensionDto(height=" + this.height + ", width=" + this.width + ")";
        return result;
    }
}

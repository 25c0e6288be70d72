/*
 * Holds the post id returned after a prayer post is created, as a single long. Equality and hash
 * code depend on that value alone, so two responses with the same id are equal.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

/**
 * Tells Moshi to use a dedicated adapter class for this type instead of reflection.
 */
@JsonClass(generateAdapter = true)
public final class CreatePrayerPostResponseDto {

    public final long postId;

    public CreatePrayerPostResponseDto(long postId) {
        this.postId = postId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CreatePrayerPostResponseDto)) {
            return false;
        } else {
            CreatePrayerPostResponseDto other_ = (CreatePrayerPostResponseDto)other;
            return this.postId == other_.postId;
        }
    }

    public int hashCode() {
        return Long.hashCode(this.postId);
    }

    public String toString() {
        return "CreatePrayerPostResponseDto(postId=" + this.postId + ")";
    }
}

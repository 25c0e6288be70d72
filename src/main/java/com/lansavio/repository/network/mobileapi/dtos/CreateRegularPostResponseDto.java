/*
 * Holds the post id returned after a regular post is created, as a single long. Equality and hash
 * code depend on that value alone, so two responses with the same id are equal.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

/**
 * Tells Moshi to use a dedicated adapter class for this type instead of reflection.
 */
@JsonClass(generateAdapter = true)
public final class CreateRegularPostResponseDto {

    public final long postId;

    public CreateRegularPostResponseDto(long postId) {
        this.postId = postId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CreateRegularPostResponseDto)) {
            return false;
        } else {
            CreateRegularPostResponseDto other_ = (CreateRegularPostResponseDto)other;
            return this.postId == other_.postId;
        }
    }

    public int hashCode() {
        return Long.hashCode(this.postId);
    }

    public String toString() {
        return "CreateRegularPostResponseDto(postId=" + this.postId + ")";
    }
}

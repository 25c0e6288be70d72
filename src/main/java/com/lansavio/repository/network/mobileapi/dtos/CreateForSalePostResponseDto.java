/*
 * Immutable value carrying the id of a newly created for-sale post; equality, hashing and toString
 * depend only on postId.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class CreateForSalePostResponseDto {
  public final long postId;

  public CreateForSalePostResponseDto(long postId) {
    this.postId = postId;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof CreateForSalePostResponseDto)) return false;
    CreateForSalePostResponseDto that = (CreateForSalePostResponseDto) other;
    return postId == that.postId;
  }

  @Override
  public int hashCode() {
    // Example: postId 42 hashes to 42, since Long.hashCode folds the high and low 32 bits and the
    // high bits are zero.
    return Long.hashCode(postId);
  }

  @Override
  public String toString() {
    return "CreateForSalePostResponseDto(postId=" + postId + ")";
  }
}

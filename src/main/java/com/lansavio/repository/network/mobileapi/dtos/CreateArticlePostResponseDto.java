/*
 * Immutable holder of one long postId whose equality, hash and text form depend on that value
 * alone; the JsonClass annotation has Moshi use the generated
 * CreateArticlePostResponseDtoJsonAdapter for it.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class CreateArticlePostResponseDto {
	public final long postId;

	public CreateArticlePostResponseDto (final long postId) {
		this.postId = postId;
	}

	@Override
	public boolean equals(final Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof CreateArticlePostResponseDto)) {
			return false;
		}
		CreateArticlePostResponseDto castObj = (CreateArticlePostResponseDto)other;
		if (this.postId != castObj.postId) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(this.postId);
	}

	@Override
	public String toString() {
		return "CreateArticlePostResponseDto(postId=" + this.postId + ")";
	}
}

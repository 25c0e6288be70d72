/*
 * Holds the note part of a feed item: required text and verse preview, with an optional title and
 * reference.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoteFeedItemDto(
	@JvmField val text: String,
	@JvmField val title: String? = null,
	@JvmField val verse: VersePreviewDto,
	@JvmField val reference: ReferenceDto? = null,
)

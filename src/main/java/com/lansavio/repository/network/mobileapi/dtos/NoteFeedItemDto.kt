package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Text and verse are required; an absent title or reference decodes as null.
 */
@JsonClass(generateAdapter = true)
data class NoteFeedItemDto(
	val text: String,
	val title: String? = null,
	val verse: VersePreviewDto,
	val reference: ReferenceDto? = null,
)

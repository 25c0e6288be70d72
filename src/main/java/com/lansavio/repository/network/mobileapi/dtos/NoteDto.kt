package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Moshi rejects a payload missing id, source, destination, mediaDestinationId, createdDate, text
 * or verse; createdDate stays an unparsed string.
 */
@JsonClass(generateAdapter = true)
data class NoteDto(
	val id: Long,
	val source: AccountInfoDto,
	val destination: AccountInfoDto,
	val mediaDestinationId: Long,
	val createdDate: String,
	val actions: List<*>? = null,
	val myReactionKind: ReactionKind? = null,
	val reactionCounts: List<*>? = null,
	val recentReactionName: String? = null,
	val replyCount: Int? = null,
	val flagCount: Int? = null,
	val text: String,
	val title: String? = null,
	val verse: VersePreviewDto,
	val reference: ReferenceDto? = null,
)

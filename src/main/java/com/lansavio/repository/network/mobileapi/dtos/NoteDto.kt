/*
 * Carries one note from the mobile API, with its source and destination accounts, text and verse
 * preview, plus optional reaction, reply and flag figures.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * The generated Moshi adapter rejects JSON lacking id, source, destination, mediaDestinationId,
 * createdDate, text or verse; every defaulted field may be omitted and then stays null.
 */
@JsonClass(generateAdapter = true)
data class NoteDto(
	@JvmField val id: Long,
	@JvmField val source: AccountInfoDto,
	@JvmField val destination: AccountInfoDto,
	@JvmField val mediaDestinationId: Long,
	@JvmField val createdDate: String,
	@JvmField val actions: List<PostAction>? = null,
	@JvmField val myReactionKind: ReactionKind? = null,
	@JvmField val reactionCounts: List<ReactionCountDto>? = null,
	@JvmField val recentReactionName: String? = null,
	@JvmField val replyCount: Int? = null,
	@JvmField val flagCount: Int? = null,
	@JvmField val text: String,
	@JvmField val title: String? = null,
	@JvmField val verse: VersePreviewDto,
	@JvmField val reference: ReferenceDto? = null,
)

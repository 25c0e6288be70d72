/*
 * Describes one message as Moshi parses it: id, kind, creator id and name, created date and edited
 * must be present, while the rest default to null.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * createdDate stays a raw string, and nothing here parses it.
 */
@JsonClass(generateAdapter = true)
data class MessageDto(
    @JvmField val id: Long,
    @JvmField val threadId: Long? = null,
    @JvmField val kind: MessageKind,
    @JvmField val creatorId: Long,
    @JvmField val creatorName: String,
    @JvmField val creatorAvatar: String? = null,
    @JvmField val createdDate: String,
    @JvmField val text: String? = null,
    @JvmField val imageUrl: String? = null,
    @JvmField val preview: PreviewDto? = null,
    @JvmField val asset: AmberAssetDto? = null,
    @JvmField val mentions: List<MentionDto>? = null,
    @JvmField val reactions: List<TextReactionDto>? = null,
    @JvmField val edited: Boolean
)

/*
 * Represents a reply to an item, with its author, text, mentions, media, reactions and flag count
 * all optional.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter fills omitted nullable fields with their null defaults, but a payload
 * missing id, itemId or isEdited fails to parse.
 */
@JsonClass(
    generateAdapter = true,
)
public data class ReplyDto(
    @JvmField val id: Long,
    @JvmField val itemId: Long,
    @JvmField val source: AccountInfoDto? = null,
    @JvmField val text: String? = null,
    @JvmField val mentions: List<MentionDto>? = null,
    @JvmField val preview: PreviewDto? = null,
    @JvmField val assets: List<AmberAssetDto>? = null,
    @JvmField val isEdited: Boolean,
    @JvmField val createdDate: String? = null,
    @JvmField val actions: List<PostAction>? = null,
    @JvmField val myReactionKind: ReactionKind? = null,
    @JvmField val reactionCounts: List<ReactionCountDto>? = null,
    @JvmField val flagCount: Int? = null,
)

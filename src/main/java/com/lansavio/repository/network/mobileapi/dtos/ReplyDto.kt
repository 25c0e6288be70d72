package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
/**
 * id, itemId and isEdited are required, and a missing or null one fails the parse. createdDate
 * stays an unparsed string.
 */
public data class ReplyDto(
    val id: Long,
    val itemId: Long,
    val source: AccountInfoDto? = null,
    val text: String? = null,
    val mentions: List<Unit?>? = null,
    val preview: PreviewDto? = null,
    val assets: List<Unit?>? = null,
    val isEdited: Boolean,
    val createdDate: String? = null,
    val actions: List<Unit?>? = null,
    val myReactionKind: ReactionKind? = null,
    val reactionCounts: List<Unit?>? = null,
    val flagCount: Int? = null,
)

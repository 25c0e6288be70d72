package com.lansavio.repository.network.mobileapi.dtos

import unnamed.EK

/**
 * id, kind, creatorId, creatorName, createdDate and edited have no defaults; createdDate stays an
 * unparsed String.
 */
@EK(generateAdapter = true)
data class MessageDto(
    val id: Long,
    val threadId: Long? = null,
    val kind: MessageKind,
    val creatorId: Long,
    val creatorName: String,
    val creatorAvatar: String? = null,
    val createdDate: String,
    val text: String? = null,
    val imageUrl: String? = null,
    val preview: PreviewDto? = null,
    val asset: AmberAssetDto? = null,
    val mentions: List<MentionDto>? = null,
    val reactions: List<GroupReactionDto>? = null,
    val edited: Boolean
)

package com.lansavio.repository.network.mobileapi.dtos

import unnamed.EK

/**
 * Nothing ties kind to accountMention or aliasMention, so both may be null.
 */
@EK(generateAdapter = true)
data class MentionDto(
    val kind: MentionKind,
    val textOffset: Int,
    val textLength: Int,
    val accountMention: AccountMentionDto? = null,
    val aliasMention: AliasMentionDto? = null
)

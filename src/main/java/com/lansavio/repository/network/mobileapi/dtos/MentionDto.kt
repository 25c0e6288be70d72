/*
 * Describes a mention by kind, text offset and length, all required, with optional account or
 * alias details.
 */
package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MentionDto(
    @JvmField val kind: MentionKind,
    @JvmField val textOffset: Int,
    @JvmField val textLength: Int,
    @JvmField val accountMention: AccountMentionDto? = null,
    @JvmField val aliasMention: AliasMentionDto? = null
)

package com.lansavio.repository.network.mobileapi.dtos

import com.squareup.moshi.JsonClass

/**
 * recipients is required and must not be null.
 */
@JsonClass(generateAdapter = true)
data class GetConversationRecipientsWithPresenceResponseDto(
    @JvmField val recipients: List<ConversationRecipientDto>
)
